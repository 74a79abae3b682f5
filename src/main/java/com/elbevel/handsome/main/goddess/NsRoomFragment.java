/*
 * Shows the user's own rooms and a separate fans room list as two paged, pull-to-refresh lists
 * under a two-tab header, and lets the user add rooms, delete them and set a room photo. Every
 * server call goes through RequestController with mDataRequestHandler. Replies are handled in
 * handleDataRequestTaskMessage, which branches on the request model's class to page, append,
 * insert, remove or replace entries in mMyData or mFansData. Row actions store the target index in
 * delPosition or editPosition before sending a request, and the reply handler reads that index
 * back. The fans list is fetched the first time its tab is opened, and the add-room popup is built
 * during init and shown once by itself.
 */
package com.elbevel.handsome.main.goddess;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.elbevel.base.BaseActivity;
import com.elbevel.base.engine.DataRequestTask.DataRequestTask;
import com.elbevel.base.model.JsonModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.HsBaseFragment;
import com.elbevel.handsome.R;
import com.elbevel.handsome.common.Common;
import com.elbevel.handsome.model.RoomModelItem;
import com.elbevel.handsome.model.request.AddRoomRequestModel;
import com.elbevel.handsome.model.request.BaseRequestModel;
import com.elbevel.handsome.model.request.DelRoomRequestModel;
import com.elbevel.handsome.model.request.EditRoomRequestModel;
import com.elbevel.handsome.model.request.FansRoomRequestModel;
import com.elbevel.handsome.model.request.MyRoomRequestModel;
import com.elbevel.handsome.request.RequestController;
import com.elbevel.handsome.widget.HeadWebImageView;
import com.elbevel.handsome.widget.XListView;

import java.io.File;
import java.util.ArrayList;

public class NsRoomFragment extends HsBaseFragment implements OnClickListener, XListView.IXListViewListener {

	/**
	 * Shared instance returned by getInstance and passed to RoomActivity.open from list clicks;
	 * releaseResource nulls it so the next getInstance call builds a fresh fragment.
	 */
	private static NsRoomFragment mNsRoomFragment;

	private TextView titleMy;
	private TextView titleFans;
	private TextView titleAnim;
	private ImageButton addRoom;
	private ImageButton edit;
	/**
	 * Page number to request next for the own-room list; starts at 1, is reset by onRefresh, and
	 * is advanced from a reply only when the server reports more pages.
	 */
	private int nextPage = 1;
	private XListView mMytList;
	private MyRoomListAdapter mMyAdapter;
	private ArrayList<JsonModelItem> mMyData = new ArrayList<JsonModelItem>();
	private XListView mFansList;
	private FansRoomListAdapter mFansAdapter;
	/**
	 * Stays null until the fans tab is first opened, which is how onClick knows to fetch it once,
	 * and why the fans adapter reports zero rows before then.
	 */
	private ArrayList<JsonModelItem> mFansData;
	private int nextPageFans = 1;
	private PopupWindow pop;
	private boolean isFans = false;
	/**
	 * Toggled by the edit button; when true, the own-room rows show their delete buttons.
	 */
	private boolean isEdit = false;
	private View contentView;
	/**
	 * Index into mMyData of the room a delete was sent for; the delete reply removes this index.
	 */
	private int delPosition;
	private RoomModelItem myCollection;
	private RoomModelItem myShelfRoom;
	/**
	 * Index into mMyData of the room whose photo is being set or opened; read by sendPicByUri and
	 * by the edit reply, which replaces that element.
	 */
	private int editPosition;
	/**
	 * Page last requested by onLoadMore for the own list, compared with nextPage so that a second
	 * pull before the reply does not ask for the same page again; mCurrentSelectPage plays the
	 * same role for the fans list.
	 */
	private int mCurrentPage = 1;
	private int mCurrentSelectPage = 1;

	/**
	 * Lazily creates and returns the single instance kept in mNsRoomFragment.
	 */
	public static NsRoomFragment getInstance() {
		if (mNsRoomFragment == null) {
			mNsRoomFragment = new NsRoomFragment();
		}
		return mNsRoomFragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void update() {
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_ns_room;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Sets initLoading before super.init() runs, then routes taps on the tabs and buttons to
	 * onClick. Both lists get pull-to-refresh but not load-more, which is enabled only once a
	 * reply reports more pages. Finally it builds the add popup and requests the first own-room
	 * page.
	 */
	@Override
	protected void init() {
		initLoading = true;
		super.init();
		titleMy = (TextView) view.findViewById(R.id.ns_room_title_my);
		titleFans = (TextView) view.findViewById(R.id.ns_room_title_fans);
		titleAnim = (TextView) view.findViewById(R.id.ns_room_title_anim);
		addRoom = (ImageButton) view.findViewById(R.id.ns_room_add);
		edit = (ImageButton) view.findViewById(R.id.ns_room_del);

		titleMy.setOnClickListener(this);
		titleFans.setOnClickListener(this);
		addRoom.setOnClickListener(this);
		edit.setOnClickListener(this);

		mMytList = (XListView) view.findViewById(R.id.ns_room_list);
		mMytList.setPullLoadEnable(false);
		mMytList.setPullRefreshEnable(true);
		mMytList.setXListViewListener(this);
		mMyAdapter = new MyRoomListAdapter();
		mMytList.setAdapter(mMyAdapter);

		mFansList = (XListView) view.findViewById(R.id.ns_room_fans_list);
		mFansList.setPullLoadEnable(false);
		mFansList.setPullRefreshEnable(true);
		mFansList.setXListViewListener(this);
		mFansAdapter = new FansRoomListAdapter();
		mFansList.setAdapter(mFansAdapter);
		initAddPop();
		getMyRoomData();
	}

	/**
	 * A tab tap acts only when it switches away from the current tab: it swaps which list is
	 * visible, hides the add and edit buttons on the fans tab, and slides the indicator. The add
	 * button toggles the popup, and the edit button flips isEdit and redraws the own list so its
	 * delete buttons appear or vanish.
	 */
	@Override
	public void onClick(View v) {
		if (v == titleMy) {
			if (isFans) {
				mMytList.setVisibility(View.VISIBLE);
				mFansList.setVisibility(View.GONE);
				edit.setVisibility(View.VISIBLE);
				addRoom.setVisibility(View.VISIBLE);
				isFans = false;
				toLeftAnim();
			}
		} else if (v == titleFans) {
			if (!isFans) {
				mMytList.setVisibility(View.GONE);
				mFansList.setVisibility(View.VISIBLE);
				edit.setVisibility(View.GONE);
				addRoom.setVisibility(View.GONE);
				isFans = true;
				toRightAnim();
				// On the first visit to the fans tab this creates the list and fetches page
				// nextPageFans; later visits reuse the loaded data.
				if (mFansData == null) {
					mFansData = new ArrayList<JsonModelItem>();
					getFansRoomData();
				}
			}
		} else if (v == addRoom) {
			if (pop.isShowing()) {
				pop.dismiss();
			} else {
				openAddRoomAnim();
				// The popup's top sits at status bar + 46dp, and its height is screen height −
				// status bar − 96dp (set in initAddPop), so its bottom edge lands 50dp above the
				// bottom of the screen.
				pop.showAtLocation(contentView, Gravity.TOP, 0, (int) (Common.STATUS_BAR_HEIGHT + 46 * Common._Density));
			}
		} else if (v == edit) {
			isEdit = isEdit ? false : true;
			mMyAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 初始化添加试衣间pop，并延时弹出
	 */
	private void initAddPop() {
		// Builds the add-room popup once. A tap on its backdrop or outside it dismisses it, and
		// every dismiss rotates the add button back.
		contentView = activity.getLayoutInflater().inflate(R.layout.pop_add_room, null);
		final EditText addEdit = (EditText) contentView.findViewById(R.id.room_add_et);
		TextView add = (TextView) contentView.findViewById(R.id.room_add_btn);
		RelativeLayout popLayout = (RelativeLayout) contentView.findViewById(R.id.pop_view);
		popLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				pop.dismiss();
			}
		});
		add.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// The trimmed name must be non-empty and must differ from every title already in
				// mMyData. Only then is the add request sent and the popup closed; otherwise a
				// toast is shown and the popup stays open.
				final String s = addEdit.getText().toString().trim();
				if (!TextUtils.isEmpty(s)) {
					for (JsonModelItem m : mMyData) {
						if (((RoomModelItem) m).getTitle().equals(s)) {
							showToast("试衣间名称不能重复哦");
							return;
						}
					}
					request(new AddRoomRequestModel(s));
					pop.dismiss();
				} else {
					showToast("名称不能为空哦");
				}
			}
		});

		pop = new PopupWindow(contentView, Common._ScreenWidth, (int) (Common._ScreenHeight - Common.STATUS_BAR_HEIGHT - 96 * Common._Density));
		ColorDrawable cd = new ColorDrawable(getResources().getColor(R.color.pop_bg));
		pop.setBackgroundDrawable(cd);
		pop.update();
		pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		pop.setTouchable(true);
		pop.setOutsideTouchable(true);
		pop.setFocusable(true);
		pop.setAnimationStyle(R.style.AnimTop2);
		pop.setTouchInterceptor(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Touches outside the popup dismiss it and are consumed; all other touches pass
				// through.
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					pop.dismiss();
					return true;
				}
				return false;
			}
		});
		pop.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				// Runs on every dismissal path (backdrop tap, outside touch, add-button toggle,
				// successful add), so the add button's rotation is reversed each time.
				cancelAddRoomAnim();
			}
		});
		// The popup opens by itself 600 ms after init, with the same animation and position that
		// the add button uses.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				openAddRoomAnim();
				pop.showAtLocation(contentView, Gravity.TOP, 0, (int) (Common.STATUS_BAR_HEIGHT + 46 * Common._Density));
			}
		}, 600);
	}

	private void getMyRoomData() {
		request(new MyRoomRequestModel(nextPage));
	}

	private void getFansRoomData() {
		request(new FansRoomRequestModel(nextPageFans));
	}

	/**
	 * Sends the same model twice, first with type 2 and then with type 1, both answered through
	 * mDataRequestHandler. It is used for the first page of each list and for adding and deleting
	 * rooms.
	 */
	private void request(BaseRequestModel request) {
		RequestController.requestData(request, 2, mDataRequestHandler);
		RequestController.requestData(request, 1, mDataRequestHandler);

	}

	/**
	 * Dispatches by the request model's class. For every model, status 2 is the only status that
	 * changes data. The edit branch also stops the loading indicator on statuses 3 and 4, pairing
	 * with startLoading in sendPicByUri.
	 */
	@Override
	protected void handleDataRequestTaskMessage(int status, DataRequestTask task) {
		super.handleDataRequestTaskMessage(status, task);
		RequestModel model = task.getModel();
		if (model instanceof MyRoomRequestModel) {
			switch (status) {
			case 2:
				// Load-more stays enabled only while the server reports more pages. nextPage is
				// updated only then, so it keeps the last page number once the list is exhausted.
				if (((MyRoomRequestModel) model).isHasMore()) {
					nextPage = ((MyRoomRequestModel) model).getmNextPage();
					mMytList.setPullLoadEnable(true);
				} else {
					mMytList.setPullLoadEnable(false);
				}
				ArrayList<JsonModelItem> mPageData = ((MyRoomRequestModel) model).getModelItemList();
				// The shelf and collection summaries for the header row are refreshed with every
				// own-list page.
				myShelfRoom = ((MyRoomRequestModel) model).getShelves();
				myCollection = ((MyRoomRequestModel) model).getCollection();
				// A task of request type 1 keeps the existing entries and appends the page. Any
				// other type ends the refresh spinner and clears the list first, so the page
				// replaces the old data.
				if (task.getRequestType() == 1) {
					mMytList.stopLoadMore();
				} else {
					mMytList.stopRefresh();
					mMyData.clear();
				}
				// An empty page leaves the list unchanged and sends no adapter notification.
				if (mPageData == null || mPageData.size() == 0) {
					// 没有数据

				} else {
					mMyData.addAll(mPageData);
					mMyAdapter.notifyDataSetChanged();
				}
				break;
			default:
				break;
			}
		} else if (model instanceof FansRoomRequestModel) {
			switch (status) {
			case 2:
				if (((FansRoomRequestModel) model).isHasMore()) {
					nextPageFans = ((FansRoomRequestModel) model).getmNextPage();
					mFansList.setPullLoadEnable(true);
				} else {
					mFansList.setPullLoadEnable(false);
				}
				ArrayList<JsonModelItem> mPageData = ((FansRoomRequestModel) model).getModelItemList();
				if (task.getRequestType() == 1) {
					mFansList.stopLoadMore();
				} else {
					mFansList.stopRefresh();
					mFansData.clear();
				}
				if (mPageData == null || mPageData.size() == 0) {
					// 没有数据

				} else {
					mFansData.addAll(mPageData);
					mFansAdapter.notifyDataSetChanged();
				}
				break;
			default:
				break;
			}
		} else if (model instanceof AddRoomRequestModel) {
			switch (status) {
			case 2:
				RoomModelItem item = ((AddRoomRequestModel) model).getRoomAdded();
				// The new room goes to index 0, so it shows in the first data row beside the
				// header.
				mMyData.add(0, item);
				mMyAdapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		} else if (model instanceof DelRoomRequestModel) {
			switch (status) {
			case 2:
				// Removes the element at delPosition, which was set by the delete button that sent
				// this request.
				mMyData.remove(delPosition);
				mMyAdapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		} else if (model instanceof EditRoomRequestModel) {
			switch (status) {
			case 2:
				stopLoading();
				RoomModelItem item = ((EditRoomRequestModel) model).getmItem();
				// Replaces the element at editPosition with the server's updated item, keeping its
				// place in the list.
				mMyData.remove(editPosition);
				mMyData.add(editPosition, item);
				mMyAdapter.notifyDataSetChanged();
				break;
			case 3:
			case 4:
				stopLoading();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Request codes for startActivityForResult. IMG is the photo picker started by
	 * selectPicFromLocal; an OK result for GOODS triggers a list refresh.
	 */
	public static final int REQUEST_CODE_GOODS = 0x1;
	public static final int REQUEST_CODE_IMG = 0x2;

	/**
	 * Opens the system image picker. Below API 19 it uses a generic image GET_CONTENT; from API 19
	 * on it uses a PICK on external MediaStore images. The result arrives in onActivityResult with
	 * REQUEST_CODE_IMG.
	 */
	public void selectPicFromLocal() {
		Intent intent;
		if (Build.VERSION.SDK_INT < 19) {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
		} else {
			intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		}
		startActivityForResult(intent, REQUEST_CODE_IMG);
	}

	/**
	 * Only RESULT_OK results are handled. A picked image URI is resolved and sent for the room at
	 * editPosition, and a GOODS result reloads the visible list from page 1.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		BaseActivity activity = this.activity;
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQUEST_CODE_IMG) {
				if (data != null) {
					Uri selectedImage = data.getData();
					if (selectedImage != null) {
						sendPicByUri(requestCode, selectedImage);
					}
				}
			} else if (requestCode == REQUEST_CODE_GOODS) {
				onRefresh();
			}
		}
	}

	/**
	 * Resolves a picked image to a file path. It uses the MediaStore DATA column, or the URI's own
	 * path when the query returns no cursor. It then shows the loading indicator and sends an edit
	 * request with that path for the room at editPosition. If the path or file is missing, it
	 * shows a centered toast and sends nothing.
	 */
	private void sendPicByUri(int type, Uri selectedImage) {
		String picturePath;
		String[] filePathColumn = { MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED };
		Cursor cursor = activity.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();

			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			picturePath = cursor.getString(columnIndex);
			cursor.close();

			// The literal string "null" is treated the same as a missing path.
			if (picturePath == null || picturePath.equals("null")) {
				Toast toast = Toast.makeText(activity, getString(R.string.cont_find_image), Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			}
		} else {
			File file = new File(selectedImage.getPath());
			if (!file.exists()) {
				Toast toast = Toast.makeText(activity, getString(R.string.cont_find_image), Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;

			}
			picturePath = file.getAbsolutePath();
		}
		startLoading();
		// Sent once with type 1, unlike request(); the EditRoomRequestModel branch of the reply
		// handler stops the loading indicator.
		RequestController.requestData(new EditRoomRequestModel(((RoomModelItem) mMyData.get(editPosition)).getId(), picturePath), 1, mDataRequestHandler);
	}

	/**
	 * Pull-to-refresh for whichever tab is visible: resets both the next-page and last-requested
	 * counters to 1 and asks for page 1 with type 1.
	 */
	@Override
	public void onRefresh() {
		if (isFans) {
			nextPageFans = 1;
			mCurrentSelectPage = 1;
			RequestController.requestData(new FansRoomRequestModel(nextPageFans), 1, mDataRequestHandler);
		} else {
			nextPage = 1;
			mCurrentPage = 1;
			RequestController.requestData(new MyRoomRequestModel(nextPage), 1, mDataRequestHandler);
		}
	}

	/**
	 * Requests nextPage with type 3 only when it differs from the page last requested. For
	 * example, after page 1 the reply sets nextPage to 2; the next pull requests page 2 and stores
	 * it, and further pulls are ignored until a reply moves nextPage to 3.
	 */
	@Override
	public void onLoadMore() {
		if (isFans) {
			if (mCurrentSelectPage != nextPageFans) {
				mCurrentSelectPage = nextPageFans;
				RequestController.requestData(new FansRoomRequestModel(nextPageFans), 3, mDataRequestHandler);
			}
		} else {
			if (mCurrentPage != nextPage) {
				mCurrentPage = nextPage;
				RequestController.requestData(new MyRoomRequestModel(nextPage), 3, mDataRequestHandler);
			}
		}
	}

	/** 我的试衣间 */
	private class MyRoomListAdapter extends BaseAdapter {

		/**
		 * Row 0 is a header for shelf and collection, and each further row holds two rooms, so the
		 * count is ceil(size / 2) + 1. For example, 5 rooms give 4 rows (header, items 0–1, 2–3,
		 * 4), 4 rooms give 3 rows, and an empty list gives only the header.
		 */
		@Override
		public int getCount() {
			return mMyData == null ? 1 : mMyData.size() % 2 > 0 ? mMyData.size() / 2 + 2 : mMyData.size() / 2 + 1;
		}

		@Override
		public Object getItem(int position) {
			return mMyData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// The header is inflated fresh on every call and given its layout id, so the room-row
			// branch can recognise a recycled header view and discard it.
			if (position == 0) {
				convertView = getActivity().getLayoutInflater().inflate(R.layout.room_list_item_my_shelf, null);
				convertView.setId(R.id.room_list_item_my_shelf);
				RelativeLayout layout1 = (RelativeLayout) convertView.findViewById(R.id.room_layout_1);
				RelativeLayout layout2 = (RelativeLayout) convertView.findViewById(R.id.room_layout_2);
				HeadWebImageView head = (HeadWebImageView) convertView.findViewById(R.id.room_photo_1);
				WebImageView img = (WebImageView) convertView.findViewById(R.id.room_photo_2);
				TextView shelfNum = (TextView) convertView.findViewById(R.id.room_num_1);
				TextView collectionNum = (TextView) convertView.findViewById(R.id.room_num_2);
				// Header content and click handlers are filled only once a reply has set
				// myShelfRoom; myCollection is read here too, and both are set together in the
				// own-list reply.
				if (myShelfRoom != null) {
					if (TextUtils.isEmpty(myShelfRoom.getPhoto())) {
						head.setImageResource(R.drawable.default_avatar);
					} else {
						head.setImageUrl(myShelfRoom.getPhoto(), "-w150");
					}
					if (TextUtils.isEmpty(myCollection.getPhoto())) {
						img.setImageResource(R.drawable.icon_image_default);
					} else {
						img.setImageUrl(myCollection.getPhoto(), "-w150");
					}
					shelfNum.setText(myShelfRoom.getCount() + "");
					collectionNum.setText(myCollection.getCount() + "");
					layout1.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							activity.startActivity(new Intent(activity, MyShelfActivity.class));
						}
					});
					layout2.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// The collection entry is opened with an empty id and title.
							RoomActivity.open(NsRoomFragment.getInstance(), "", "");
						}
					});
				}
				return convertView;
			} else {
				// Room rows reuse a recycled view unless it is missing or is the header, whose
				// layout differs.
				if (convertView == null || convertView.getId() == R.id.room_list_item_my_shelf) {
					convertView = getActivity().getLayoutInflater().inflate(R.layout.room_list_item, null);
				}
				RelativeLayout layout = (RelativeLayout) convertView.findViewById(R.id.room_layout_1);
				RelativeLayout layout2 = (RelativeLayout) convertView.findViewById(R.id.room_layout_2);
				HeadWebImageView head1 = (HeadWebImageView) convertView.findViewById(R.id.room_photo_1);
				HeadWebImageView head2 = (HeadWebImageView) convertView.findViewById(R.id.room_photo_2);
				TextView name1 = (TextView) convertView.findViewById(R.id.room_name_1);
				TextView name2 = (TextView) convertView.findViewById(R.id.room_name_2);
				TextView num1 = (TextView) convertView.findViewById(R.id.room_num_1);
				TextView num2 = (TextView) convertView.findViewById(R.id.room_num_2);
				ImageButton del1 = (ImageButton) convertView.findViewById(R.id.room_del_1);
				ImageButton del2 = (ImageButton) convertView.findViewById(R.id.room_del_2);
				ImageView status1 = (ImageView) convertView.findViewById(R.id.room_status_1);
				ImageView status2 = (ImageView) convertView.findViewById(R.id.room_status_2);
				// Row p shows data items (p − 1) * 2 and (p − 1) * 2 + 1; row 3, for example,
				// shows items 4 and 5.
				RoomModelItem item = (RoomModelItem) mMyData.get((position - 1) * 2);
				if (!TextUtils.isEmpty(item.getPhoto())) {
					head1.setImageUrl(item.getPhoto(), "-w150");
				} else {
					head1.setImageResource(R.drawable.icon_room_img_add);
				}
				name1.setText(item.getTitle());
				num1.setText(item.getCount() + "件");
				if (item.isStatus()) {
					status1.setVisibility(View.VISIBLE);
				} else {
					status1.setVisibility(View.GONE);
				}
				if (isEdit) {
					del1.setVisibility(View.VISIBLE);
				} else {
					del1.setVisibility(View.GONE);
				}
				// The item is stored on the count label, so its click handler reads the room
				// currently bound to this recycled view.
				num1.setTag(item);
				// With an odd count, the last row has no right-hand item, so that cell is made
				// INVISIBLE while keeping its space in the layout.
				if ((position - 1) * 2 + 1 == mMyData.size()) {
					layout2.setVisibility(View.INVISIBLE);
				} else {
					layout2.setVisibility(View.VISIBLE);
					RoomModelItem item2 = (RoomModelItem) mMyData.get((position - 1) * 2 + 1);
					if (!TextUtils.isEmpty(item2.getPhoto())) {
						head2.setImageUrl(item2.getPhoto(), "-w150");
					} else {
						head2.setImageResource(R.drawable.icon_room_img_add);
					}
					name2.setText(item2.getTitle());
					num2.setText(item2.getCount() + "件");
					if (item2.isStatus()) {
						status2.setVisibility(View.VISIBLE);
					} else {
						status2.setVisibility(View.GONE);
					}
					if (isEdit) {
						del2.setVisibility(View.VISIBLE);
					} else {
						del2.setVisibility(View.GONE);
					}
					num2.setTag(item2);
				}
				// Records which room is being edited before acting. A room with a photo opens
				// RoomActivity; one without a photo starts the image picker, whose result is
				// applied through editPosition in sendPicByUri.
				head1.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						editPosition = (position - 1) * 2;
						RoomModelItem item = (RoomModelItem) mMyData.get(editPosition);
						if (!TextUtils.isEmpty(item.getPhoto())) {
							RoomActivity.open(NsRoomFragment.getInstance(), item.getId(), item.getTitle());
						} else {
							selectPicFromLocal();
						}
					}
				});
				head2.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						editPosition = (position - 1) * 2 + 1;
						RoomModelItem item = (RoomModelItem) mMyData.get(editPosition);
						if (!TextUtils.isEmpty(item.getPhoto())) {
							RoomActivity.open(NsRoomFragment.getInstance(), item.getId(), item.getTitle());
						} else {
							selectPicFromLocal();
						}
					}
				});
				num1.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						RoomModelItem item = (RoomModelItem) v.getTag();
						RoomActivity.open(NsRoomFragment.getInstance(), item.getId(), item.getTitle());
					}
				});
				num2.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						RoomModelItem item = (RoomModelItem) v.getTag();
						RoomActivity.open(NsRoomFragment.getInstance(), item.getId(), item.getTitle());
					}
				});
				// Records the index before sending the delete, because the reply handler removes
				// mMyData at delPosition.
				del1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						delPosition = (position - 1) * 2;
						request(new DelRoomRequestModel(((RoomModelItem) mMyData.get(delPosition)).getId()));
					}
				});
				del2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						delPosition = (position - 1) * 2 + 1;
						request(new DelRoomRequestModel(((RoomModelItem) mMyData.get(delPosition)).getId()));
					}
				});
				return convertView;
			}
		}

	}

	private class FansRoomListAdapter extends BaseAdapter {

		/**
		 * There is no header row here: two rooms per row gives ceil(size / 2) rows, so 3 rooms
		 * give 2 rows, and there are 0 rows while mFansData is still null.
		 */
		@Override
		public int getCount() {
			return mFansData == null ? 0 : mFansData.size() % 2 > 0 ? mFansData.size() / 2 + 1 : mFansData.size() / 2;
		}

		@Override
		public Object getItem(int position) {
			return mFansData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getActivity().getLayoutInflater().inflate(R.layout.room_list_item, null);
			}
			RelativeLayout layout1 = (RelativeLayout) convertView.findViewById(R.id.room_layout_1);
			RelativeLayout layout2 = (RelativeLayout) convertView.findViewById(R.id.room_layout_2);
			HeadWebImageView head1 = (HeadWebImageView) convertView.findViewById(R.id.room_photo_1);
			HeadWebImageView head2 = (HeadWebImageView) convertView.findViewById(R.id.room_photo_2);
			TextView name1 = (TextView) convertView.findViewById(R.id.room_name_1);
			TextView name2 = (TextView) convertView.findViewById(R.id.room_name_2);
			TextView num1 = (TextView) convertView.findViewById(R.id.room_num_1);
			TextView num2 = (TextView) convertView.findViewById(R.id.room_num_2);

			// Row p shows fans items p * 2 and p * 2 + 1.
			RoomModelItem item = (RoomModelItem) mFansData.get(position * 2);
			if (!TextUtils.isEmpty(item.getPhoto())) {
				head1.setImageUrl(item.getPhoto(), "-w150");
			}
			name1.setText(item.getTitle());
			num1.setText(item.getCount() + "件");
			num1.setTag(item);
			if (position * 2 + 1 == mFansData.size()) {
				layout2.setVisibility(View.INVISIBLE);
			} else {
				layout2.setVisibility(View.VISIBLE);
				RoomModelItem item2 = (RoomModelItem) mFansData.get(position * 2 + 1);
				if (!TextUtils.isEmpty(item2.getPhoto())) {
					head2.setImageUrl(item2.getPhoto(), "-w150");
				}
				name2.setText(item2.getTitle());
				num2.setText(item2.getCount() + "件");
				num2.setTag(item2);
			}
			num1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					RoomModelItem item = (RoomModelItem) v.getTag();
					// Opens FansRoomActivity with the id of the room stored on the tapped label.
					FansRoomActivity.open(activity, item.getId());
				}
			});
			num2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					RoomModelItem item = (RoomModelItem) v.getTag();
					FansRoomActivity.open(activity, item.getId());
				}
			});
			return convertView;
		}

	}

	/** 动画 */
	private void toLeftAnim() {
		// Slides the tab indicator from 76dp back to 0 over 200 ms.
		ValueAnimator anim1 = ObjectAnimator.ofFloat(titleAnim, "translationX", 76 * Common._Density, 0).setDuration(200);
		anim1.start();
	}

	/** 动画 */
	private void toRightAnim() {
		// Reverses toLeftAnim, moving the indicator 76dp right when the fans tab is selected.
		ValueAnimator anim1 = ObjectAnimator.ofFloat(titleAnim, "translationX", 0, 76 * Common._Density).setDuration(200);
		anim1.start();
	}

	/** 添加试衣间动画 */
	private void openAddRoomAnim() {
		// Rotates the add button to 45° over 600 ms as the popup opens; cancelAddRoomAnim turns it
		// back from 45° to 0.
		ValueAnimator anim1 = ObjectAnimator.ofFloat(addRoom, "rotation", 0, 45).setDuration(600);
		anim1.setRepeatMode(ValueAnimator.REVERSE);
		anim1.start();
	}

	/** 取消添加试衣间动画 */
	private void cancelAddRoomAnim() {
		ValueAnimator anim1 = ObjectAnimator.ofFloat(addRoom, "rotation", 45, 0).setDuration(600);
		anim1.setRepeatMode(ValueAnimator.REVERSE);
		anim1.start();
	}

	@Override
	public void releaseResource() {
		mNsRoomFragment = null;
	}
	@Override
	protected boolean needRemove() {
		return false;
	}

}

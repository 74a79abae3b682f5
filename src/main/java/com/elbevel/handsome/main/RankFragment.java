/*
 * Shows a ranking list and lets the user open a chat, a profile, or a request to move up the
 * ranking. Pages are fetched through RequestController, and every reply comes back into
 * handleDataRequestTaskMessage, which tells them apart by the request model's class. Successful
 * pages are added to mRankData, which the inner adapter lays out as one large head entry followed
 * by rows of two entries each. The headItem field links the adapter to the handler: the adapter
 * sets it when it draws or taps the head row, and the follow-check dialog reads it later. Dialog
 * buttons start further requests or open other activities.
 */
package com.elbevel.handsome.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevel.base.engine.DataRequestTask.DataRequestTask;
import com.elbevel.base.model.JsonModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.utils.MD5;
import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.HsBaseFragment;
import com.elbevel.handsome.R;
import com.elbevel.handsome.chat.ChatActivity;
import com.elbevel.handsome.common.Common;
import com.elbevel.handsome.main.goddess.GoddesShowActivity;
import com.elbevel.handsome.main.male.MaleShowActivity;
import com.elbevel.handsome.model.CheckFollowModelItem;
import com.elbevel.handsome.model.RankAbleModelItem;
import com.elbevel.handsome.model.RankModelItem;
import com.elbevel.handsome.model.request.BaseRequestModel;
import com.elbevel.handsome.model.request.CheckFollowRequestModel;
import com.elbevel.handsome.model.request.FollowNewRequestModel;
import com.elbevel.handsome.model.request.RankListRequestModel;
import com.elbevel.handsome.model.request.UpRankAbleRequestModel;
import com.elbevel.handsome.request.RequestController;
import com.elbevel.handsome.widget.TagTextView;
import com.elbevel.handsome.widget.XListView;

import java.util.ArrayList;

public class RankFragment extends HsBaseFragment implements XListView.IXListViewListener {
	/**
	 * Shared instance returned by getInstance; releaseResource sets it to null so the next
	 * getInstance call builds a new fragment.
	 */
	private static RankFragment mRankFragment;

	private XListView mRankList;
	private MaleHomeListAdapter mRankAdapter;
	/**
	 * Entry at index 0 of mRankData, set while drawing row 0 and again when its message button is
	 * tapped, then read by the follow-check dialog to get the uid, nickname and avatar.
	 */
	private RankModelItem headItem;
	/**
	 * Page to request next; it is overwritten from each successful list reply that reports more
	 * data, and onRefresh resets it to 1.
	 */
	private int nextPage = 1;

	private ArrayList<JsonModelItem> mRankData = new ArrayList<JsonModelItem>();
	/**
	 * Last page sent by onLoadMore, compared with nextPage so that repeated load-more triggers for
	 * the same page do not send duplicate requests.
	 */
	private int mCurrentPage = 1;
	private ImageButton upRank;

	public static RankFragment getInstance() {
		if (mRankFragment == null) {
			mRankFragment = new RankFragment();
		}
		return mRankFragment;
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
	protected void init() {
		// Set before super.init() runs, so the flag already holds true during the base
		// initialisation.
		initLoading = true;
		super.init();
		mRankList = (XListView) view.findViewById(R.id.rank_list);
		mRankList.setPullLoadEnable(false);
		mRankList.setPullRefreshEnable(true);
		mRankList.setXListViewListener(this);
		mRankAdapter = new MaleHomeListAdapter();
		mRankList.setAdapter(mRankAdapter);
		upRank = (ImageButton) view.findViewById(R.id.rank_uprank);
		// Only accounts whose sex value is "0" get a working up-rank button; for every other value
		// the button is removed from the layout.
		if (Common._AccountInfo.getmSex().equals("0")) {
			upRank.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startLoading();
					RequestController.requestData(
							new UpRankAbleRequestModel(), 1, mDataRequestHandler);
				}
			});
		} else {
			upRank.setVisibility(View.GONE);
		}
		getRankData();
	}

	private void getRankData() {
		request(new RankListRequestModel(nextPage));
	}

	/**
	 * Sends the same request model twice, with request types 1 and 2, and both results come back
	 * through mDataRequestHandler.
	 */
	private void request(BaseRequestModel request) {
		RequestController.requestData(request, 1, mDataRequestHandler);
		RequestController.requestData(request, 2, mDataRequestHandler);
	}

	@Override
	protected void handleDataRequestTaskMessage(int status, DataRequestTask task) {
		super.handleDataRequestTaskMessage(status, task);
		RequestModel model = task.getModel();
		CheckFollowModelItem checkitem;
		// On status 2 the parsed page is read from the model; statuses 3 and 4 only stop the
		// list's pull indicators.
		if (model instanceof RankListRequestModel) {
			switch (status) {
			case 2:
				// Load-more stays enabled only while the server reports more pages, and nextPage
				// moves forward only in that case.
				if (((RankListRequestModel) model).isHasMore()) {
					nextPage = ((RankListRequestModel) model).getmNextPage();
					mRankList.setPullLoadEnable(true);
				} else {
					mRankList.setPullLoadEnable(false);
				}

				ArrayList<JsonModelItem> mPageData = ((RankListRequestModel) model)
						.getModelItemList();

				// A type 1 reply only stops the load-more footer and appends its rows; any other
				// type stops the refresh header and clears the list first, so that page replaces
				// the old rows.
				if (task.getRequestType() == 1) {
					mRankList.stopLoadMore();
				} else {
					mRankList.stopRefresh();
					mRankData.clear();
				}
				// An empty or null page still notifies the adapter, so a refresh that cleared the
				// data shows an empty list.
				if (mPageData == null || mPageData.size() == 0) {
					mRankAdapter.notifyDataSetChanged();
					return;
				}
				mRankData.addAll(mPageData);
				mRankAdapter.notifyDataSetChanged();
				break;
			case 3:
			case 4:
				mRankList.stopRefresh();
				mRankList.stopLoadMore();
				break;
			}
		} else if (model instanceof CheckFollowRequestModel) {
			switch (status) {
			case 2:
				stopLoading();
				checkitem = ((CheckFollowRequestModel) model).getmItem();
				// A user_status of "1" offers to start a chat with headItem; any other value
				// offers to go to the current user's own profile instead.
				if (checkitem.getUser_status().equals("1")) {
					new AlertDialog.Builder(activity)
							.setMessage(checkitem.getMsg())
							.setNegativeButton("发起",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// The follow request is sent and the chat opens right
											// away in the same handler; the chat does not wait for
											// the follow reply.
											RequestController.requestData(
													new FollowNewRequestModel(
															headItem.getUid()),
													1,
													mDataRequestHandler);
											String name = new MD5()
													.getMD5ofStr(
															headItem.getUid())
													.toLowerCase();
											// Takes the hash string from index 8 up to index 24,
											// or to its end if it is 24 characters or shorter; for
											// a 32-character digest this gives 16 characters,
											// which are passed as the chat's first argument.
											String hxname = name.substring(8, name
													.length() <= 24 ? name.length()
													: 24);
											ChatActivity.open(activity,
													hxname,
													headItem.getUid(),
													headItem.getNickname(),
													headItem.getAvatar(),
													3);
										}

									})
							.setPositiveButton("取消", null).show();
				} else {
					new AlertDialog.Builder(activity)
							.setMessage(checkitem.getMsg())
							.setNegativeButton("完善信息",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											MaleShowActivity.open(activity,
													Common._Uid);
										}

									})
							.setPositiveButton("取消", null).show();
				}
				break;
			case 3:
			case 4:
				stopLoading();
				break;
			}
		} else if (model instanceof UpRankAbleRequestModel) {
			switch (status) {
			case 2:
				stopLoading();
				RankAbleModelItem checkitem2 = ((UpRankAbleRequestModel) model)
						.getmItem();
				// A status of "1" opens a chat with the fixed account "31"; any other status sends
				// the user to their own profile.
				if (checkitem2.getStatus().equals("1")) {
					new AlertDialog.Builder(activity)
							.setMessage(checkitem2.getMsg())
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// Builds the chat name the same way as the follow
											// path: lowercase hash of the uid, cut from index 8 to
											// at most index 24.
											String name = new MD5()
													.getMD5ofStr("31")
													.toLowerCase();
											String hxname = name.substring(8, name
													.length() <= 24 ? name.length()
													: 24);
											ChatActivity.open(activity,
													hxname,
													"31",
													"小帅(客服大叔)",
													"http://images.example/fetch/20150716145234298100.jpg",
													4);
										}

									})
							.setPositiveButton("取消", null).show();
				} else {
					new AlertDialog.Builder(activity)
							.setMessage(checkitem2.getMsg())
							.setNegativeButton("完善信息",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											MaleShowActivity.open(activity,
													Common._Uid);
										}

									})
							.setPositiveButton("取消", null).show();
				}
				break;
			case 3:
			case 4:
				stopLoading();
				break;
			}
		}

	}

	@Override
	public void onRefresh() {
		// Both counters go back to 1, so the next onLoadMore check is made against a fresh page
		// sequence.
		nextPage = 1;
		mCurrentPage = 1;
		RequestController.requestData(new RankListRequestModel(nextPage), 1,
				mDataRequestHandler);
	}

	@Override
	public void onLoadMore() {
		// Example: after page 1 arrives with next page 2, nextPage is 2 and mCurrentPage is 1, so
		// page 2 is requested and mCurrentPage becomes 2. Further triggers send nothing until a
		// reply sets nextPage to 3.
		if (mCurrentPage != nextPage) {
			mCurrentPage = nextPage;
			RequestController.requestData(new RankListRequestModel(nextPage), 3,
					mDataRequestHandler);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_rank;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void update() {
	}

	@Override
	public void releaseResource() {
		mRankFragment = null;
	}

	/**
	 * Adapter row 0 shows mRankData[0] as the head plus entries 1 and 2; row p shows entries 2p+1
	 * and 2p+2 in its left and right slots.
	 */
	private class MaleHomeListAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// first item is the head row, the rest are shown two per row
			int NoHeadCount = 0;
			// Worked counts: 0 entries give 0 rows, 1 entry gives 1 row, 5 entries give 4/2 = 2
			// rows, and 6 entries give 5/2+1 = 3 rows, because the odd remainder needs one more
			// row.
			if (mRankData.size() <= 1)
				NoHeadCount = mRankData.size() == 0 ? 0 : 1;
			else
				NoHeadCount = (mRankData.size() - 1) % 2 > 0 ? (mRankData
						.size() - 1) / 2 + 1 : (mRankData.size() - 1) / 2;
			return NoHeadCount;
		}

		@Override
		public Object getItem(int position) {
			return mRankData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Views are recycled, so every branch below sets visibility explicitly; otherwise a
			// head or slot hidden for one row would stay hidden when the view is reused for
			// another row.
			if (convertView == null) {
				convertView = getActivity().getLayoutInflater().inflate(
						R.layout.rank_list_item, null);
			}
			final RelativeLayout rankHead = (RelativeLayout) convertView
					.findViewById(R.id.rank_head);
			if (position == 0) {
				rankHead.setVisibility(View.VISIBLE);
				// Storing the head here means headItem is only set once row 0 has been drawn at
				// least once.
				headItem = (RankModelItem) mRankData.get(position);
				WebImageView headPhoto = (WebImageView) convertView
						.findViewById(R.id.rank_item_head_photo);
				TextView headName = (TextView) convertView
						.findViewById(R.id.rank_item_head_name);
				TagTextView headTag1 = (TagTextView) convertView
						.findViewById(R.id.rank_item_head_tag_1);
				TagTextView headTag2 = (TagTextView) convertView
						.findViewById(R.id.rank_item_head_tag_2);
				TextView headInfo = (TextView) convertView
						.findViewById(R.id.rank_item_head_info);
				Button headMsg = (Button) convertView
						.findViewById(R.id.rank_item_head_msg);
				headPhoto.setImageUrl(headItem.getPhoto(), "-w640");
				headName.setText(headItem.getNickname());
				headInfo.setText(headItem.getInfo());
				// For sex "0" the message button stays INVISIBLE, so it keeps its space in the
				// layout; for other values it holds the entry as a tag and starts a follow check.
				if (Common._AccountInfo.getmSex().equals("0")) {
					headMsg.setVisibility(View.INVISIBLE);
				} else {
					headMsg.setTag(headItem);
					headMsg.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The item is read back from the button's tag rather than from the
							// field at tap time, then stored in headItem for the dialog that opens
							// when the reply arrives.
							headItem = (RankModelItem) v.getTag();
							RequestController.requestData(
									new CheckFollowRequestModel(
											headItem.getUid()), 1,
									mDataRequestHandler);
							startLoading();
						}
					});
				}
				// Up to two tags are shown; the first two array entries are used and any further
				// ones are ignored.
				if (headItem.getTags().length > 0) {
					headTag1.setVisibility(View.VISIBLE);
					headTag1.setText(headItem.getTags()[0]);
					if (headItem.getTags().length > 1) {
						headTag2.setVisibility(View.VISIBLE);
						headTag2.setText(headItem.getTags()[1]);
					} else {
						headTag2.setVisibility(View.GONE);
					}
				} else {
					headTag1.setVisibility(View.GONE);
					headTag2.setVisibility(View.GONE);
				}
				rankHead.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						GoddesShowActivity.open(activity, headItem.getUid());
					}
				});
			} else {
				rankHead.setVisibility(View.GONE);
			}
			RelativeLayout leftLayout = (RelativeLayout) convertView
					.findViewById(R.id.rank_item_1);
			// With only the head entry present there is no left-slot item, so the slot is hidden
			// but keeps its space.
			if (mRankData.size() == 1) {
				leftLayout.setVisibility(View.INVISIBLE);
			} else {
				leftLayout.setVisibility(View.VISIBLE);
				RankModelItem leftItem = (RankModelItem) mRankData
						.get(position * 2 + 1);
				WebImageView photo1 = (WebImageView) convertView
						.findViewById(R.id.rank_item_1_photo);
				TextView name1 = (TextView) convertView
						.findViewById(R.id.rank_item_1_name);
				TagTextView lefttag1 = (TagTextView) convertView
						.findViewById(R.id.rank_item_1_tag_1);
				TagTextView lefttag2 = (TagTextView) convertView
						.findViewById(R.id.rank_item_1_tag_2);
				TextView info1 = (TextView) convertView
						.findViewById(R.id.rank_item_1_info);
				photo1.setImageUrl(leftItem.getPhoto(), "-h450");
				name1.setText(leftItem.getNickname());
				info1.setText(leftItem.getInfo());
				if (leftItem.getTags().length > 0) {
					lefttag1.setVisibility(View.VISIBLE);
					lefttag1.setText(leftItem.getTags()[0]);
					if (leftItem.getTags().length > 1) {
						lefttag2.setVisibility(View.VISIBLE);
						lefttag2.setText(leftItem.getTags()[1]);
					} else {
						lefttag2.setVisibility(View.GONE);
					}
				} else {
					lefttag1.setVisibility(View.GONE);
					lefttag2.setVisibility(View.GONE);
				}
				leftLayout.setTag(leftItem);
			}
			RelativeLayout rightLayout = (RelativeLayout) convertView
					.findViewById(R.id.rank_item_2);
			// The right slot is hidden when 2p+1 is the last index. Example: with 6 entries, row 2
			// has its left slot at index 5 and 5 >= 5, so the right slot is hidden; with 5
			// entries, row 1 has 3 < 4, so index 4 is shown.
			if (position * 2 + 1 >= mRankData.size() - 1) {
				rightLayout.setVisibility(View.INVISIBLE);
			} else {
				rightLayout.setVisibility(View.VISIBLE);
				RankModelItem rightItem = (RankModelItem) mRankData
						.get(position * 2 + 2);
				WebImageView photo2 = (WebImageView) convertView
						.findViewById(R.id.rank_item_2_photo);
				TextView name2 = (TextView) convertView
						.findViewById(R.id.rank_item_2_name);
				TagTextView righttag1 = (TagTextView) convertView
						.findViewById(R.id.rank_item_2_tag_1);
				TagTextView righttag2 = (TagTextView) convertView
						.findViewById(R.id.rank_item_2_tag_2);
				TextView info2 = (TextView) convertView
						.findViewById(R.id.rank_item_2_info);
				photo2.setImageUrl(rightItem.getPhoto(), "-h450");
				name2.setText(rightItem.getNickname());
				info2.setText(rightItem.getInfo());
				if (rightItem.getTags().length > 0) {
					righttag1.setVisibility(View.VISIBLE);
					righttag1.setText(rightItem.getTags()[0]);
					if (rightItem.getTags().length > 1) {
						righttag2.setVisibility(View.VISIBLE);
						righttag2.setText(rightItem.getTags()[1]);
					} else {
						righttag2.setVisibility(View.GONE);
					}
				} else {
					righttag1.setVisibility(View.GONE);
					righttag2.setVisibility(View.GONE);
				}
				rightLayout.setTag(rightItem);
			}
			// Both click handlers read the item from the slot's tag, which was set only when that
			// slot was filled for the current data.
			leftLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					RankModelItem item = (RankModelItem) v.getTag();
					GoddesShowActivity.open(activity, item.getUid());
				}
			});
			rightLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					RankModelItem item = (RankModelItem) v.getTag();
					GoddesShowActivity.open(activity, item.getUid());
				}
			});
			return convertView;
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Returning false reports to the base class that this fragment does not need removal.
	 */
	@Override
	protected boolean needRemove() {
		return false;
	}
}

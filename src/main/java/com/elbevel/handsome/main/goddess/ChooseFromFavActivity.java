/*
 * Lets the user pick an item from their own rooms. It loads a paged list of rooms through
 * RequestController and shows it in a pull-to-refresh XListView, two rooms per row under a header
 * row for shelf and collection; tapping opens a chooser activity. Responses arrive in
 * handleDataRequestTaskMessage, which updates nextPage, the header items and mMyData, all read by
 * the inner adapter. onLoadMore depends on nextPage having been advanced by an earlier response.
 * When a chooser launched with REQUEST_CODE_IMG returns RESULT_OK, this activity finishes with
 * RESULT_OK as well.
 */
package com.elbevel.handsome.main.goddess;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevel.base.engine.DataRequestTask.DataRequestTask;
import com.elbevel.base.model.JsonModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.RoomModelItem;
import com.elbevel.handsome.model.request.BaseRequestModel;
import com.elbevel.handsome.model.request.MyRoomRequestModel;
import com.elbevel.handsome.request.RequestController;
import com.elbevel.handsome.widget.HeadWebImageView;
import com.elbevel.handsome.widget.XListView;

import java.util.ArrayList;

public class ChooseFromFavActivity extends HsBaseActivity  
	implements XListView.IXListViewListener{
    public static final int REQUEST_CODE_GOODS = 1;
    public static final int REQUEST_CODE_IMG = 2;
    
	private ImageButton back;

	private XListView mMytList;
	

	private MyRoomListAdapter mMyAdapter;
	
	private RoomModelItem myShelfRoom;
	private RoomModelItem myCollection;
	
	/**
	 * Page to request next; starts at 1 and moves forward only when a response reports more pages.
	 */
	private int nextPage = 1;
	
	/**
	 * Rooms in display order; every list row after the header shows two consecutive entries.
	 */
	private ArrayList<JsonModelItem> mMyData = new ArrayList<JsonModelItem>();
	/**
	 * Last page requested by onLoadMore, compared with nextPage so that the same page is not
	 * requested twice.
	 */
	private int mCurrentPage = 1;	

	public static void openForResult(Activity mContext, int requestCode) {
		Intent mIntent = new Intent(mContext, ChooseFromFavActivity.class);
		mContext.startActivityForResult(mIntent, requestCode);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initLoading = true;
		setContentView(R.layout.activity_ns_room);
		back = (ImageButton) findViewById(R.id.room_back);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	
		mMytList = (XListView) findViewById(R.id.ns_room_list);	
		// Load-more stays off until a response reports that more pages exist.
		mMytList.setPullLoadEnable(false);
		mMytList.setPullRefreshEnable(true);
		mMytList.setXListViewListener(this);
		mMyAdapter = new MyRoomListAdapter();
		mMytList.setAdapter(mMyAdapter);
	
		getMyRoomData();
	}
	
	private void getMyRoomData() {
		MyRoomRequestModel mRequest = new MyRoomRequestModel(nextPage);
		request(mRequest);
	}

	private void request(BaseRequestModel mRequest) {
		// The same model is sent twice, with request types 2 then 1; the handler tells the
		// responses apart only by whether getRequestType() is 1.
		RequestController.requestData(mRequest, 2, mDataRequestHandler);
		RequestController.requestData(mRequest, 1, mDataRequestHandler);
	}
	
	@Override
	protected void handleDataRequestTaskMessage(int key,
			DataRequestTask mDataRequestTask) {
		super.handleDataRequestTaskMessage(key, mDataRequestTask);
		RequestModel model = mDataRequestTask.getModel();
		// Only MyRoomRequestModel responses with key 2 are handled here; every other key is left
		// to the superclass.
		if(model instanceof MyRoomRequestModel) {
			switch (key) {
			case 2:
				MyRoomRequestModel request = (MyRoomRequestModel)model;
				// Without more pages, nextPage keeps its old value, so a later onLoadMore finds it
				// equal to mCurrentPage and sends nothing.
				if (request.isHasMore()) {
					nextPage = request.getmNextPage();
					mMytList.setPullLoadEnable(true);
				} else {
					mMytList.setPullLoadEnable(false);
				}				
				ArrayList<JsonModelItem> mPageData = request.getModelItemList();
				myShelfRoom = request.getShelves();
				myCollection = request.getCollection();
				// A type-1 response is appended to the current rows; any other type stops the
				// refresh indicator and clears the rows first, so that page replaces the list.
				if (mDataRequestTask.getRequestType() == 1) {
					mMytList.stopLoadMore();
				} else {
					mMytList.stopRefresh();
					mMyData.clear();
				}
				if(mPageData != null && mPageData.size() != 0) {
					mMyData.addAll(mPageData);
					mMyAdapter.notifyDataSetChanged();
				}
				break;
			}
		}
	}
	
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && requestCode == REQUEST_CODE_IMG) {
            this.setResult(RESULT_OK);
            this.finish();
        }
    }
	
	private class MyRoomListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// One header row plus half the rooms, rounded up: 5 rooms give 2 + 2 = 4 rows, 4 rooms
			// give 1 + 2 = 3, and a null list gives just the header.
			return mMyData == null ? 1 : (mMyData.size()%2 > 0 ? 2 + mMyData.size() / 2 : 1 + mMyData.size() / 2);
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
		public View getView(int position, View convertView, ViewGroup parent) {
			if(position == 0) {
				// The header is always inflated fresh, never taken from convertView, because its
				// layout differs from the room rows.
				convertView = getLayoutInflater().inflate(R.layout.room_list_item_my_shelf, null);
				//设置id，以免其他地方复用
				convertView.setId(R.id.room_list_item_my_shelf);
				
				RelativeLayout layout_1 = (RelativeLayout) convertView.findViewById(R.id.room_layout_1);
				RelativeLayout layout_2 = (RelativeLayout) convertView.findViewById(R.id.room_layout_2);
				HeadWebImageView roomPhoto_1 = (HeadWebImageView) convertView.findViewById(R.id.room_photo_1);
				WebImageView roomPhoto_2 = (WebImageView) convertView.findViewById(R.id.room_photo_2);
				TextView shelfNum = (TextView) convertView.findViewById(R.id.room_num_1);
				TextView collectionNum = (TextView) convertView.findViewById(R.id.room_num_2);
				// Photos, counts and click listeners are set only once a response has supplied the
				// shelf; myCollection is read inside the same branch.
				if(myShelfRoom != null) {
					if(TextUtils.isEmpty(myShelfRoom.getPhoto())) {
						roomPhoto_1.setImageResource(R.drawable.default_avatar);
					} else {
						roomPhoto_1.setImageUrl(myShelfRoom.getPhoto(), "-w150");
					}
					if(TextUtils.isEmpty(myCollection.getPhoto())) {
						roomPhoto_2.setImageResource(R.drawable.icon_image_default);
					} else {
						roomPhoto_2.setImageUrl(myCollection.getPhoto(), "-w150");
					}
					shelfNum.setText(myShelfRoom.getCount() + "");
					collectionNum.setText(myCollection.getCount() + "");
					layout_1.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// Both header cells open their chooser with REQUEST_CODE_IMG, so a
							// successful pick there reaches onActivityResult and closes this
							// screen.
							MyShelfForChooseActivity.openForResult(ChooseFromFavActivity.this, 2, REQUEST_CODE_IMG);
						}
					});
					layout_2.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							MyFavActivity.openForResult(ChooseFromFavActivity.this, 2, REQUEST_CODE_IMG);
						}
					});
				}
			} else {
				// A recycled view is reused for room rows only if it is not the header, which is
				// recognised by the id set above.
				if(convertView == null || convertView.getId() == R.id.room_list_item_my_shelf) {
					convertView = getLayoutInflater().inflate(R.layout.room_list_item, null);
				}
				
				RelativeLayout layout_1 = (RelativeLayout) convertView.findViewById(R.id.room_layout_1);
				RelativeLayout layout_2 = (RelativeLayout) convertView.findViewById(R.id.room_layout_2);
				HeadWebImageView roomPhoto_1 = (HeadWebImageView) convertView.findViewById(R.id.room_photo_1);
				HeadWebImageView roomPhoto_2 = (HeadWebImageView) convertView.findViewById(R.id.room_photo_2);
				TextView roomName_1 = (TextView) convertView.findViewById(R.id.room_name_1);
				TextView roomName_2 = (TextView) convertView.findViewById(R.id.room_name_2);
				TextView roomNum_1 = (TextView) convertView.findViewById(R.id.room_num_1);
				TextView roomNum_2 = (TextView) convertView.findViewById(R.id.room_num_2);
				ImageView roomStatus_1 = (ImageView) convertView.findViewById(R.id.room_status_1);
				ImageView roomStatus_2 = (ImageView) convertView.findViewById(R.id.room_status_2);
				
				// Row p shows rooms (p - 1) * 2 and (p - 1) * 2 + 1; row 3 shows rooms 4 and 5.
				RoomModelItem roomItem_1 = (RoomModelItem) mMyData.get((position - 1) * 2);
				// Every field is set on both branches, because a recycled row still holds the
				// previous room's values.
				if(!TextUtils.isEmpty(roomItem_1.getPhoto())) {
					roomPhoto_1.setImageUrl(roomItem_1.getPhoto(), "-w150");
				} else {
					roomPhoto_1.setImageResource(R.drawable.icon_room_img_add);
				}
				roomName_1.setText(roomItem_1.getTitle());
				roomNum_1.setText(roomItem_1.getCount() + "件");
				if(roomItem_1.isStatus()) {
					roomStatus_1.setVisibility(View.VISIBLE);
				} else {
					roomStatus_1.setVisibility(View.GONE);
				}
				
				layout_1.setTag(roomItem_1);
				// With an odd count the last row has no second room: for 5 rooms, row 3 gives 4 +
				// 1 = 5, which equals the size. INVISIBLE keeps the cell's space, so the first
				// cell does not move.
				if((position - 1) * 2 + 1 == mMyData.size()) {
					layout_2.setVisibility(View.INVISIBLE);
				} else {
					layout_2.setVisibility(View.VISIBLE);
					RoomModelItem roomItem_2 = (RoomModelItem) mMyData.get((position - 1) * 2 + 1);
					if(!TextUtils.isEmpty(roomItem_2.getPhoto())) {
						roomPhoto_2.setImageUrl(roomItem_2.getPhoto(), "-w150");
					} else {
						roomPhoto_2.setImageResource(R.drawable.icon_room_img_add);
					}
					roomName_2.setText(roomItem_2.getTitle());
					roomNum_2.setText(roomItem_2.getCount() + "件");
					if(roomItem_2.isStatus()) {
						roomStatus_2.setVisibility(View.VISIBLE);
					} else {
						roomStatus_2.setVisibility(View.GONE);
					}
					layout_2.setTag(roomItem_2);
				}

				// The listeners read the room from the tag at click time, so a recycled row always
				// opens the room it currently shows.
				layout_1.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						RoomModelItem model = (RoomModelItem) v.getTag();
						RoomForChooseActivity.openForResult(ChooseFromFavActivity.this, 2, model.getId(), model.getTitle(), 2);
					}
				});
				layout_2.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						RoomModelItem model = (RoomModelItem) v.getTag();
						RoomForChooseActivity.openForResult(ChooseFromFavActivity.this, 2, model.getId(), model.getTitle(), 2);
					}
				});
			}
			return convertView;
		}
	}

	@Override
	public void onRefresh() {
		// Both counters go back to 1, so onLoadMore will again ignore requests until a response
		// advances nextPage.
		nextPage = 1;
		mCurrentPage = 1;
		MyRoomRequestModel myRequest = new MyRoomRequestModel(nextPage);
		RequestController.requestData(myRequest, 1, mDataRequestHandler);
		
	}

	@Override
	public void onLoadMore() {
		// The guard lets each page be requested only once, even when load-more fires again before
		// the response arrives.
		if (mCurrentPage != nextPage) {
			mCurrentPage = nextPage;
			MyRoomRequestModel request = new MyRoomRequestModel(nextPage);
			RequestController.requestData(request, 3, mDataRequestHandler);
		}
	}
}

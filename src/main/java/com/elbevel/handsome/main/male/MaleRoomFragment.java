/*
 * Lists the current user's favourited goods, two per row, with pull-to-refresh and paged load-more
 * through FanGoodsListRequestModel for Common._Uid. Replies land in handleDataRequestTaskMessage.
 * It replaces mProductData for the first load and refresh (request type 1) and appends to it for
 * load-more (type 3), and the adapter reads mProductData on every getCount and getView. The header
 * button toggles isEdit to show per-item delete buttons. Each delete sends an UnFavRequestModel,
 * and mPendingDels holds its item until the reply removes the item from the list or discards the
 * entry. nextPage and mCurrentPage together keep load-more from requesting the same page twice.
 */
package com.elbevel.handsome.main.male;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevel.base.engine.DataRequestTask.DataRequestTask;
import com.elbevel.base.model.JsonModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.HsBaseFragment;
import com.elbevel.handsome.R;
import com.elbevel.handsome.common.Common;
import com.elbevel.handsome.main.ProductActivityNew;
import com.elbevel.handsome.main.ProductOneMaleActivity;
import com.elbevel.handsome.model.RoomGoodsModelItem;
import com.elbevel.handsome.model.request.FanGoodsListRequestModel;
import com.elbevel.handsome.model.request.UnFavRequestModel;
import com.elbevel.handsome.request.RequestController;
import com.elbevel.handsome.widget.HeadWebImageView;
import com.elbevel.handsome.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

public class MaleRoomFragment extends HsBaseFragment implements View.OnClickListener,XListView.IXListViewListener{

	private static  MaleRoomFragment mMaleRoomFragment;
    private ImageButton mEdit;

    /**
     * On any success that is not a load-more, this field is pointed at the reply's own list, so
     * the adapter must read the field afresh each time rather than keep a copy.
     */
    private ArrayList<JsonModelItem> mProductData = new ArrayList<JsonModelItem>();
    private ProductdAdapter mProductAdapter;
    private XListView mProductList;
    /**
     * Page number for the next request. It is taken from the reply only when the reply reports
     * more pages, and onRefresh resets it to 1.
     */
    private int nextPage = 1;
    /**
     * Index of the item last tapped for delete. Each unfavorite reply removes the item recorded
     * for its own request in mPendingDels.
     */
    private int delPosition;
    /**
     * Keyed by the request model instance, so a reply finds the exact item its request was sent
     * for even if other deletes have shifted positions in the meantime.
     */
    private HashMap<RequestModel, JsonModelItem> mPendingDels = new HashMap<RequestModel, JsonModelItem>();
    private boolean isEdit = false; //是否是编辑状态
    /**
     * Last page handed to a refresh or load-more request. onLoadMore sends nothing while this
     * equals nextPage, so repeated pull-ups before a reply raises nextPage ask for that page only
     * once.
     */
    private int  mCurrentPage = 1;

    public static MaleRoomFragment getInstance(){
        if(mMaleRoomFragment == null){
        	mMaleRoomFragment = new MaleRoomFragment();
        }
    	return mMaleRoomFragment;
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
		initLoading=true;
		super.init();
		mEdit = (ImageButton) view.findViewById(R.id.fans_room_del);
		mEdit.setOnClickListener(this);
		mProductList = (XListView) view.findViewById(R.id.male_room_product_list);
		mProductAdapter = new ProductdAdapter();
		mProductList.setPullLoadEnable(false);
		mProductList.setPullRefreshEnable(true);
		mProductList.setXListViewListener(this);
		mProductList.setAdapter(mProductAdapter);
		// The first page goes out as request type 1, so its reply replaces the list.
		RequestController.requestData(new FanGoodsListRequestModel(Common._Uid, nextPage), 1, mDataRequestHandler);
    }

	@Override
	public void onClick(View v) {
        switch (v.getId()){
        case R.id.fans_room_del:
        	// Flipping the flag and notifying makes each visible row rebind, and getView sets
        	// delete-button visibility from isEdit.
        	isEdit = !isEdit;
        	mProductAdapter.notifyDataSetChanged();
        	break;
       default:
    	   break;
        }
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_male_room;
	}

	@Override
	protected void handleDataRequestTaskMessage(int mStatus,DataRequestTask task) {
		super.handleDataRequestTaskMessage(mStatus,task);
		RequestModel model = task.getModel();
		if (model instanceof FanGoodsListRequestModel) {
			switch (mStatus) {
			case 2:
				stopLoading();
				ArrayList<JsonModelItem> mPageData = ((FanGoodsListRequestModel) model).getModelItemList();
				// When more pages exist, the reply's next page number is stored and pull-to-load
				// is turned on. Otherwise pull-to-load is turned off and nextPage keeps its old
				// value.
				if (((FanGoodsListRequestModel) model).isHasMore()) {
					nextPage = ((FanGoodsListRequestModel) model).getmNextPage();
					mProductList.setPullLoadEnable(true);
				} else {
					mProductList.setPullLoadEnable(false);
				}
				// 加载更多时追加，其余请求替换整个列表
				if(task.getRequestType() != 3){
					mProductList.stopRefresh();
					mProductData = mPageData;
					mProductAdapter.notifyDataSetChanged();
					// After a replace, the list is scrolled to position 1.
					mProductList.setSelection(1);
				}else{
					// addAll changes the list object the adapter already reads, so a notify is
					// enough to show the new page.
					mProductData.addAll(mPageData);
					mProductAdapter.notifyDataSetChanged();
				}
				break;
			case 3:
			case 4:
				stopLoading();
				mProductList.stopRefresh();
				// Clearing mCurrentPage after a failed type-1 request means onLoadMore's guard no
				// longer matches nextPage (unless nextPage is 0), so a later pull-up can request
				// again.
				if(task.getRequestType() == 1){
					mCurrentPage = 0;
				}
				break;
			default:
				break;
			}
		} else if (model instanceof UnFavRequestModel) {
			switch (mStatus) {
			case 2:
				stopLoading();
				// Items after the removed item shift down one place, and the notify re-pairs all
				// rows.
				mProductData.remove(mPendingDels.remove(model));
				mProductAdapter.notifyDataSetChanged();
			    break;
			case 3:
			case 4:
				stopLoading();
				// A failed unfavorite only forgets the pending entry; the item stays listed.
				mPendingDels.remove(model);
				break;
			default:
				break;
			}
			
		}
	}

	private class ProductdAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// The row count is the item count halved and rounded up: 5 items give 5/2 + 1 = 3
			// rows, and 4 items give 2.
			return mProductData.size() % 2 > 0 ? mProductData.size() / 2 + 1
					: mProductData.size() / 2;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// Rows are recycled, so every child view's content, visibility, tag and listener is
			// set again below for the current position.
			if (convertView == null) {
				convertView = activity.getLayoutInflater().inflate(
						R.layout.male_room_product_list_item, null);
			}
			WebImageView leftImage = (WebImageView) convertView.findViewById(R.id.room_list_item_img_1);
			WebImageView rightImage = (WebImageView) convertView.findViewById(R.id.room_list_item_img_2);
			TextView leftPrice = (TextView)convertView.findViewById(R.id.room_list_item_price_1);
			TextView rightPrice= (TextView)convertView.findViewById(R.id.room_list_item_price_2);
			TextView leftInfo = (TextView) convertView.findViewById(R.id.room_list_item_info_1);
			TextView rightInfo= (TextView)convertView.findViewById(R.id.room_list_item_info_2);
			final ImageButton del1  = (ImageButton) convertView.findViewById(R.id.room_list_item_del_1);
			final ImageButton del2  = (ImageButton) convertView.findViewById(R.id.room_list_item_del_2);
			ImageView flag1 = (ImageView) convertView.findViewById(R.id.male_room_item_flag_1);
			ImageView flag2 = (ImageView) convertView.findViewById(R.id.male_room_item_flag_2);
			HeadWebImageView  head1  = (HeadWebImageView )convertView.findViewById(R.id.male_room_item_ns_head_1);
			HeadWebImageView  head2  = (HeadWebImageView )convertView.findViewById(R.id.male_room_item_ns_head_2);
			TextView name1 = (TextView)convertView.findViewById(R.id.male_room_item_ns_name_1);
			TextView name2 = (TextView)convertView.findViewById(R.id.male_room_item_ns_name_2);

			LinearLayout rightLayout = (LinearLayout)convertView.findViewById(R.id.room_list_item_right);
			LinearLayout leftLayout = (LinearLayout)convertView.findViewById(R.id.room_list_item_left);
			// Row p shows items 2p and 2p+1; for example, row 2 holds items 4 and 5.
			RoomGoodsModelItem leftItem = (RoomGoodsModelItem) mProductData.get(position *2 );
			leftImage.setImageUrl(leftItem.getPhoto());
			leftPrice.setText("￥"+leftItem.getPrice());
			leftInfo.setText(leftItem.getTitle());
			head1.setImageUrl(leftItem.getAvatar(), "-w150");
			if(leftItem.isIsdown()){
				flag1.setVisibility(View.VISIBLE);	
			}else{
				flag1.setVisibility(View.GONE);
			}
			
			String prefix = leftItem.getNickname()+" 挑的：";
			SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder(prefix);
			// Only the nickname characters, from 0 to the nickname's length, are coloured; the
			// fixed suffix after them keeps the default colour.
			mSpannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bg_fenhong)), 0, leftItem.getNickname().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			name1.setText(mSpannableStringBuilder);
			
			if(isEdit){
				del1.setVisibility(View.VISIBLE);
			}else{
				del1.setVisibility(View.GONE);
			}
			// The item travels on the view's tag, and the click listeners read it back from the
			// clicked view.
			del1.setTag(leftItem);
			leftLayout.setTag(leftItem);
			// With an odd count the last row has no right item: with 5 items, row 2 gives 2*2+1 ==
			// 5. INVISIBLE rather than GONE keeps the empty half's space in the layout.
			if(position*2+1 == mProductData.size()){
				rightLayout.setVisibility(View.INVISIBLE);
			}else{
				rightLayout.setVisibility(View.VISIBLE);
				RoomGoodsModelItem rightItem = (RoomGoodsModelItem) mProductData.get(position *2 + 1);
				rightImage.setImageUrl(rightItem.getPhoto());
				rightPrice.setText("￥"+rightItem.getPrice());
				rightInfo.setText(rightItem.getTitle());
				head2.setImageUrl(rightItem.getAvatar(), "-w150");
				if(rightItem.isIsdown()){
					flag2.setVisibility(View.VISIBLE);	
				}else{
					flag2.setVisibility(View.GONE);
				}
				
				String prefix2 = rightItem.getNickname()+" 挑的：";
				SpannableStringBuilder mSpannableStringBuilder2 = new SpannableStringBuilder(prefix2);
				mSpannableStringBuilder2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bg_fenhong)), 0, rightItem.getNickname().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				name2.setText(mSpannableStringBuilder2);
				
				if(isEdit){
					del2.setVisibility(View.VISIBLE);
				}else{
					del2.setVisibility(View.GONE);
				}
				del2.setTag(rightItem);
				rightLayout.setTag(rightItem);
			}
			leftLayout.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View clicked) {
					RoomGoodsModelItem item = (RoomGoodsModelItem)clicked.getTag();
					// An account sex of "0" opens ProductActivityNew with an empty first argument;
					// any other value opens ProductOneMaleActivity. Both receive the tagged item's
					// id.
					if(Common._AccountInfo.getmSex().equals("0")){
						ProductActivityNew.open(activity,"",item.getId());
					}else{
						ProductOneMaleActivity.open(activity, item.getId());
					}
				}
			});
			
			rightLayout.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View clicked) {
					RoomGoodsModelItem item = (RoomGoodsModelItem)clicked.getTag();
					if(Common._AccountInfo.getmSex().equals("0")){
						ProductActivityNew.open(activity,"",item.getId());
					}else{
						ProductOneMaleActivity.open(activity, item.getId());
					}
				}
			});
			del1.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View clicked) {
					startLoading();
					// The item is stored in mPendingDels before the request goes out, so the reply
					// can remove it even if its index has changed by then.
					delPosition = position*2;
					// The unfavorite request carries the goods id; its other two arguments are
					// empty strings.
					UnFavRequestModel unFav = new UnFavRequestModel( ((RoomGoodsModelItem)mProductData.get(delPosition)).getId(),"","");
					mPendingDels.put(unFav, mProductData.get(delPosition));
					RequestController.requestData(unFav, 1, mDataRequestHandler);
				}
			});
			del2.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View clicked) {
					startLoading();
					// Works like the left button, but for the row's right item at index 2p+1.
					delPosition = position*2+1;
					if(delPosition<=mProductData.size()){
						UnFavRequestModel unFav = new UnFavRequestModel( ((RoomGoodsModelItem)mProductData.get(delPosition)).getId(),"","");
						mPendingDels.put(unFav, mProductData.get(delPosition));
						RequestController.requestData(unFav, 1, mDataRequestHandler);
					}
					
				}
			});
			return convertView;
		}
	}
	

	@Override
	public void onRefresh() {
		// Refresh restarts at page 1 and marks that page as current, and type 1 makes its reply
		// replace the whole list.
		nextPage = 1; //下拉刷新
		mCurrentPage = nextPage;
		RequestController.requestData(new FanGoodsListRequestModel(Common._Uid, nextPage), 1, mDataRequestHandler);
	}

	@Override
	public void onLoadMore() {
		if(mCurrentPage != nextPage){
			mCurrentPage = nextPage;
			// Request type 3 is the value handleDataRequestTaskMessage checks to choose appending
			// over replacing.
			RequestController.requestData(new FanGoodsListRequestModel(Common._Uid, nextPage), 3, mDataRequestHandler);
		}
	}

	@Override
	public void update() {

	}

	@Override
	public void releaseResource() {
		// Clears the shared instance so getInstance builds a new fragment next time.
		mMaleRoomFragment = null;
	}

	@Override
	protected boolean needRemove() {
		return false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}

/*
 * Shows two pull-to-refresh lists, one of products and one of selections, switched by two title
 * tabs with a sliding indicator under them. init wires up the views and requests the first page of
 * both lists. Every network reply comes back through handleDataRequestTaskMessage, which
 * dispatches on the request model's class and then either updates the list data or flips a product
 * row's fav state and count. A product row's fav icon records favPosition before sending a fav or
 * unfav request, and the reply handlers read that field. A row's voice area stores its item and
 * icon in mLastClickState and mLastClickView, and playVoice then drives a frame animation that the
 * handler resets when it receives PLAY_COMPLETE.
 */
package com.elbevel.handsome.main.goddess;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.elbevel.handsome.main.ProductActivityNew;
import com.elbevel.handsome.main.ProductMaleActivity;
import com.elbevel.handsome.main.male.MaleMyPageDialog;
import com.elbevel.handsome.model.MaleHomeListModelItem;
import com.elbevel.handsome.model.SelectModelItem;
import com.elbevel.handsome.model.request.BaseRequestModel;
import com.elbevel.handsome.model.request.FavRequestModel;
import com.elbevel.handsome.model.request.MaleHomeRequestModel;
import com.elbevel.handsome.model.request.SelectListRequestModel;
import com.elbevel.handsome.model.request.UnFavRequestModel;
import com.elbevel.handsome.model.tools.request.LikePushGoodRequestModel;
import com.elbevel.handsome.request.RequestController;
import com.elbevel.handsome.utils.VoiceUtils;
import com.elbevel.handsome.widget.HeadWebImageView;
import com.elbevel.handsome.widget.XListView;

import java.util.ArrayList;

public class NsHomeFragment extends HsBaseFragment implements OnItemClickListener,View.OnClickListener,XListView.IXListViewListener {
	/**
	 * Shared instance returned by getInstance; releaseResource nulls it, so the next getInstance
	 * call builds a new fragment.
	 */
	private static NsHomeFragment mNsHomeFragment;
	private ImageButton publish;
	private View contentView;
	private PopupWindow pop;
	private TextView titleProduct, titleSelect,titleAnim;
	private XListView mProductList,mSelectList;
	/**
	 * True while the selection list is visible; onRefresh and onLoadMore use it to pick which list
	 * to act on, and the tab clicks use it to ignore a tap on the tab already shown.
	 */
	private boolean isSelect = false;
	private HeadWebImageView mMyPage;
	private MaleHomeListAdapter mProductAdapter;
	private SelectListAdapter mSelectAdapter;
	/**
	 * Index into mProductData of the row whose fav icon was tapped last; the fav, unfav and like
	 * reply handlers read it when the reply arrives rather than keeping a value per request.
	 */
	private int favPosition;
	/**
	 * Item and voice icon of the voice row tapped last; playVoice and the handler read both, so
	 * they must be set before playVoice runs.
	 */
	private MaleHomeListModelItem mLastClickState;
	private View mLastClickView;
	private static final int PLAY_COMPLETE=1;
	private AnimationDrawable animationDrawable;
	/**
	 * Page number for the next product request; onRefresh resets it to 1, and a reply that reports
	 * more pages replaces it with the reply's next page.
	 */
	private int nextPage = 1;
	private ArrayList<JsonModelItem> mProductData = new ArrayList<JsonModelItem>();
	private ArrayList<JsonModelItem> mSelectData = new ArrayList<JsonModelItem>();
	private int nextSelectPage=1;

	@Override
	public void update() {
		
	}

	/**
	 * Creates the fragment lazily and returns the same object until releaseResource clears the
	 * static field.
	 */
	public static NsHomeFragment getInstance(){
		if(mNsHomeFragment==null){
			mNsHomeFragment = new NsHomeFragment();
		}
		return mNsHomeFragment;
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
		titleProduct=(TextView)view.findViewById(R.id.ns_home_title_product);
		titleSelect=(TextView)view.findViewById(R.id.ns_home_title_selection);
		titleAnim=(TextView)view.findViewById(R.id.ns_home_title_anim);
		publish=(ImageButton)view.findViewById(R.id.ns_home_publish);
		mMyPage=(HeadWebImageView)view.findViewById(R.id.ns_main_my);
		mMyPage.setOnClickListener(this);
		titleProduct.setOnClickListener(this);
		titleSelect.setOnClickListener(this);
		publish.setOnClickListener(this);
		mMyPage.setImageUrl(Common._AccountInfo.getmAvatar(), "-w150");
		mProductList=(XListView)view.findViewById(R.id.ns_home_product_list);
		// Load-more starts disabled and is turned on only once a reply reports that more pages
		// exist.
		mProductList.setPullLoadEnable(false);
		mProductList.setPullRefreshEnable(true);
		mProductList.setXListViewListener(this);
		mProductList.setOnItemClickListener(this);
		mProductAdapter=new MaleHomeListAdapter();
		mProductList.setAdapter(mProductAdapter);
		// Initial drawable; playVoice later replaces it with the background of whichever voice
		// icon was tapped.
		animationDrawable = (AnimationDrawable) getResources()
				.getDrawable(R.drawable.play_voice_white);
		mSelectList=(XListView)view.findViewById(R.id.ns_home_select_list);
		mSelectList.setPullLoadEnable(false);
		mSelectList.setPullRefreshEnable(true);
		mSelectList.setXListViewListener(this);
		mSelectList.setOnItemClickListener(this);
		mSelectAdapter=new SelectListAdapter();
		mSelectList.setAdapter(mSelectAdapter);
		// The publish button and its popup exist only for accounts whose sex value is "0"; pop is
		// never built otherwise, so the publish click branch depends on the button staying hidden.
		if(Common._AccountInfo.getmSex().equals("0")){
			publish.setVisibility(View.VISIBLE);
			initPublishPop();
		} else {
			publish.setVisibility(View.GONE);
		}
		// Both lists are fetched up front so that switching tabs shows data without waiting for a
		// first request.
		getMaleHomeData();
		getSelectionData();
	}
	
	

	@Override
	public void onClick(View v) {
		if(v==titleProduct){
			if(isSelect){
				mProductList.setVisibility(View.VISIBLE);
				mSelectList.setVisibility(View.GONE);
				isSelect=false;
				toLeftAnim();
			}
		}else if(v==titleSelect){
			if(!isSelect){
				mProductList.setVisibility(View.GONE);
				mSelectList.setVisibility(View.VISIBLE);
				isSelect=true;
				toRightAnim();
			}
		}else if(v==publish){
			if(pop.isShowing()){
				pop.dismiss();
			} else {
				openAddRoomAnim();
				// The popup opens below the status bar plus a 46dp header; for example, with
				// density 2 and a 50px status bar, the y offset is 50 + 92 = 142px.
				pop.showAtLocation(contentView, Gravity.TOP, 0, (int)(Common.STATUS_BAR_HEIGHT+46*Common._Density));
			}
		}else if(v==mMyPage){
			if(Common._AccountInfo.getmSex().equals("0")){
				startActivity(new Intent(activity,NsMyPageDialog.class));
			} else {
				startActivity(new Intent(activity,MaleMyPageDialog.class));
			}
		}
	}

	private void getMaleHomeData(){
		request(new MaleHomeRequestModel("0", Common._AccountInfo.getmToken(), nextPage));
	}
	
	private void getSelectionData(){
		request(new SelectListRequestModel(nextSelectPage));
	}
	
	/**
	 * Sends the same model twice, first with request type 2 and then with type 1; each reply goes
	 * separately through handleDataRequestTaskMessage, where the type decides whether the list is
	 * cleared first.
	 */
	private void request(BaseRequestModel request) {
		RequestController.requestData(request,
				2, mDataRequestHandler);
		RequestController.requestData(request,
				1, mDataRequestHandler);
	}
	
	@Override
	protected void handleDataRequestTaskMessage(int status, DataRequestTask task) {
		super.handleDataRequestTaskMessage(status, task);
		RequestModel model = task.getModel();
		if (model instanceof MaleHomeRequestModel ) {
			switch (status) {
			case 2:
				// nextPage advances only when the reply has more pages; otherwise load-more is
				// disabled, so onLoadMore is not triggered for a page that does not exist.
				if (((MaleHomeRequestModel) model).isHasMore()) {
					nextPage = ((MaleHomeRequestModel) model).getmNextPage();
					mProductList.setPullLoadEnable(true);
				} else
					mProductList.setPullLoadEnable(false);
				ArrayList<JsonModelItem> mPageData = ((MaleHomeRequestModel) model)
						.getModelItemList();
				// Only request type 1 keeps the existing rows; every other type stops the refresh
				// indicator and empties mProductData before the new page is added, so that reply
				// replaces the list.
				if (task.getRequestType() == 1) {
					mProductList.stopLoadMore();
				} else {
					mProductList.stopRefresh();
					mProductData.clear();
					mProductAdapter.notifyDataSetChanged();
				}
				// An empty or missing page returns here; for non-type-1 replies this leaves the
				// list cleared and already redrawn by the notify above.
				if (mPageData == null || mPageData.size() == 0)
					return;
				mProductData.addAll(mPageData);
				mProductAdapter.notifyDataSetChanged();
				break;
			case 3:

				break;
			}
		} else if (model instanceof SelectListRequestModel ) {
			switch (status) {
			case 2:
				if (((SelectListRequestModel) model).isHasMore()) {
					nextSelectPage = ((SelectListRequestModel) model).getmNextPage();
					mSelectList.setPullLoadEnable(true);
				} else
					mSelectList.setPullLoadEnable(false);
				ArrayList<JsonModelItem> mPageData = ((SelectListRequestModel) model)
						.getModelItemList();
				if (task.getRequestType() == 1) {
					mSelectList.stopLoadMore();
				} else {
					mSelectList.stopRefresh();
					mSelectData.clear();
					mSelectAdapter.notifyDataSetChanged();
				}
				if (mPageData == null || mPageData.size() == 0)
					return;
				mSelectData.addAll(mPageData);
				mSelectAdapter.notifyDataSetChanged();
				break;
			case 3:

				break;
			}
		}else if (model instanceof FavRequestModel ) {
			switch (status) {
			case 2:
				stopLoading();
				MaleHomeListModelItem iteml=(MaleHomeListModelItem) mProductData
				.get(favPosition);
				iteml.setFav(true);
				iteml.setFavCount(""+(Integer.parseInt(iteml.getFavCount())+1));
				mProductAdapter.notifyDataSetChanged();
				break;
			case 3:
			case 4:
				stopLoading();
				break;
			}
		}else if (model instanceof UnFavRequestModel ) {
			switch (status) {
			case 2:
				stopLoading();
				MaleHomeListModelItem iteml=(MaleHomeListModelItem) mProductData
				.get(favPosition);
				iteml.setFav(false);
				iteml.setFavCount(""+(Integer.parseInt(iteml.getFavCount())-1));
				mProductAdapter.notifyDataSetChanged();
				break;
			case 3:
			case 4:
				stopLoading();
				break;
			}
		}else if (model instanceof LikePushGoodRequestModel ) {
			switch (status) {
			case 2:
				stopLoading();
				MaleHomeListModelItem iteml=(MaleHomeListModelItem) mProductData
				.get(favPosition);
				iteml.setFav(!iteml.isFav());
				if(iteml.isFav()){
					iteml.setFavCount(""+(Integer.parseInt(iteml.getFavCount())+1));
				}else{
					iteml.setFavCount(""+(Integer.parseInt(iteml.getFavCount())-1));
				}
				mProductAdapter.notifyDataSetChanged();
				break;
			case 3:
			case 4:
				stopLoading();
				break;
			}
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		BaseActivity activity = this.activity;
		// Any RESULT_OK coming back to this fragment reloads page 1 of whichever list is currently
		// visible.
		if(resultCode==Activity.RESULT_OK){
			onRefresh();
		}
	}

	/**
	 * Builds the publish popup once. Tapping the backdrop layout, either button, or anywhere
	 * outside the popup dismisses it, and every dismissal rotates the publish button back through
	 * the dismiss listener.
	 */
	private void initPublishPop(){
		contentView = activity.getLayoutInflater().inflate(R.layout.pop_publish, null);
		Button fromHouse=(Button)contentView.findViewById(R.id.pop_publish_from_house);
		Button fromFav=(Button)contentView.findViewById(R.id.pop_publish_from_fav);
		RelativeLayout popLayout=(RelativeLayout)contentView.findViewById(R.id.pop_view);
		popLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				pop.dismiss();
			}
		});
		fromHouse.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each button opens its screen first and then dismisses the popup, which also runs
				// cancelAddRoomAnim.
				ChooseProductActivity.open(activity);
				pop.dismiss();
			}
		});
		fromFav.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MyFavActivity.openForResult(activity,1,0);
				pop.dismiss();
			}
		});
		// The height leaves room for the status bar plus 96dp; for example, on a 1920px screen
		// with a 50px status bar at density 3 it is 1920 - 50 - 288 = 1582px.
		pop = new PopupWindow(contentView,Common._ScreenWidth,(int)(Common._ScreenHeight-Common.STATUS_BAR_HEIGHT-96*Common._Density));
		ColorDrawable cd=new ColorDrawable(getResources().getColor(R.color.pop_bg));
		pop.setBackgroundDrawable(cd);
		pop.update();
		pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);  
		pop.setTouchable(true);
		pop.setOutsideTouchable(true);
		pop.setFocusable(true);
		pop.setAnimationStyle(R.style.AnimTop2);
		// Only ACTION_OUTSIDE is consumed, and it dismisses the popup; all other events return
		// false so the popup handles them normally.
		pop.setTouchInterceptor(new View.OnTouchListener() {
			  public boolean onTouch(View v, MotionEvent event) {
				  boolean result=false;
				  if(event.getAction()==MotionEvent.ACTION_OUTSIDE){
					  pop.dismiss();
					  result=true;
				  }
				  return result;
			  }
		});
		pop.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss() {
				cancelAddRoomAnim();
			}
		});
	}

	@Override
	public void onRefresh() {
		// Resets both the next page and the current page of the visible list only, so the guard in
		// onLoadMore does not block the page that follows the refreshed first page.
		if(isSelect){
			nextSelectPage=1;
			mCurrentSelectPage=1;
			RequestController.requestData(new SelectListRequestModel( nextSelectPage),
					1, mDataRequestHandler);
		}else{
			nextPage=1;
			mCurrentPage=1;
			RequestController.requestData(new MaleHomeRequestModel("0", Common._AccountInfo.getmToken(), nextPage),
					1, mDataRequestHandler);
		}
	}
	
	/**
	 * Last page number that was requested; onLoadMore compares it with the next page so the same
	 * page is not asked for twice. For example, after nextPage becomes 2, the first load-more sets
	 * mCurrentPage to 2 and sends a request, and a second scroll before the reply finds 2 == 2 and
	 * does nothing.
	 */
	private int mCurrentPage=1,mCurrentSelectPage=1;

	@Override
	public void onLoadMore() {
		if(isSelect){
			if (mCurrentSelectPage != nextSelectPage) {
				mCurrentSelectPage = nextSelectPage;
				RequestController.requestData(new SelectListRequestModel( nextSelectPage),
						3, mDataRequestHandler);
			}
		}else{
			if (mCurrentPage != nextPage) {
				mCurrentPage = nextPage;
				RequestController.requestData(new MaleHomeRequestModel("0", Common._AccountInfo.getmToken(), nextPage),
						3, mDataRequestHandler);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		if(arg0==mProductList){
			// getView stores each row's item as its view tag, so the clicked row's data comes from
			// the tag rather than from the position.
			MaleHomeListModelItem item= (MaleHomeListModelItem) arg1.getTag();
			if(Common._AccountInfo.getmSex().equals("0")){
				ProductActivityNew.open(this,item.getmSid(),"");
			} else {
				ProductMaleActivity.open(getActivity(),item.getmSid(),item.getmNickName(),item.getmAvatar());
			}
		}else if(arg0==mSelectList){
			SelectModelItem item=(SelectModelItem)arg1.getTag();
			SelectionActivity.open(this, item);
		}
	}

	/**
	 * Reads mProductData directly, so every change to that list must be followed by
	 * notifyDataSetChanged; getItemId returns 0 for every row.
	 */
	private class MaleHomeListAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return mProductData == null ? 0 : mProductData.size();
		}

		@Override
		public Object getItem(int arg0) {
			return mProductData.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup arg2) {
			final MaleHomeListModelItem item=(MaleHomeListModelItem) mProductData.get(position);
			// Recycled row views are reused as they are, so every field and listener below is
			// rebound on each call to avoid showing the previous row's state.
			if(convertView==null){
				convertView=getActivity().getLayoutInflater().inflate(R.layout.male_main_list_item, null);
			}
			convertView.setTag(item);
			WebImageView photo=(WebImageView)convertView.findViewById(R.id.male_main_list_item_photo);
			HeadWebImageView head=(HeadWebImageView)convertView.findViewById(R.id.male_main_list_item_head);
			LinearLayout nsLayout=(LinearLayout)convertView.findViewById(R.id.male_main_list_item_ns_layout);
			LinearLayout voiceLayout=(LinearLayout)convertView.findViewById(R.id.male_main_list_item_voice_layout);
			final ImageView voiceAnim=(ImageView)convertView.findViewById(R.id.male_main_list_item_voice);
			TextView nickName=(TextView)convertView.findViewById(R.id.male_main_list_item_nickname);
			TextView info=(TextView)convertView.findViewById(R.id.male_main_list_item_info);
			TextView recommendNum=(TextView)convertView.findViewById(R.id.male_main_list_item_recoomend);
			TextView hobbies=(TextView)convertView.findViewById(R.id.male_main_list_item_hobbies);
			TextView voiceLength=(TextView)convertView.findViewById(R.id.male_main_list_item_voice_length);
			ImageView star=(ImageView)convertView.findViewById(R.id.male_main_list_item_star);
			ImageView fav=(ImageView)convertView.findViewById(R.id.male_main_list_item_fav);
			TextView favNum=(TextView)convertView.findViewById(R.id.male_main_list_item_fav_num);
			photo.setImageUrl(item.getmPhoto(),"-w320h480");
			head.setImageUrl(item.getmAvatar(),"-w150");
			nickName.setText(item.getmNickName());
			// The star icon is looked up by building the resource name "icon_female_star_" plus
			// the star value; getIdentifier returns 0 when no drawable has that name.
			star.setImageResource(getResources().getIdentifier("icon_female_star_"+item.getmStar(), "drawable", Common._AppCode));
			recommendNum.setText(item.getmSuggest());
			if(item.isFav()){
				fav.setImageResource(R.drawable.icon_fav_white_h);
			} else {
				fav.setImageResource(R.drawable.icon_fav_white);
			}
			favNum.setText(""+item.getFavCount());
			info.setText(item.getmInfo());
			// The voice length is shown with a trailing double quote appended to the time span.
			voiceLength.setText(item.getmTimeSpan()+"\"");
			// Rows without a voice URL show the info text; rows with one hide the text and show
			// the voice controls instead.
			if(TextUtils.isEmpty(item.getmVoice())){
				info.setVisibility(View.VISIBLE);
				voiceLayout.setVisibility(View.GONE);
				voiceLength.setVisibility(View.GONE);
			}else{
				info.setVisibility(View.GONE);
				voiceLayout.setVisibility(View.VISIBLE);
				voiceLength.setVisibility(View.VISIBLE);
			}
			hobbies.setText(String.format(getResources().getString(R.string.hobbies), item.getmHobbies()));
			// Records the row index, then reads the item again from mProductData. Both account
			// branches send UnFavRequestModel when the row is already faved; they differ only in
			// the fourth FavRequestModel argument, which carries the row's uid for accounts whose
			// sex value is not "0".
			fav.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					startLoading();
					favPosition=position;
					MaleHomeListModelItem iteml=(MaleHomeListModelItem) mProductData
							.get(favPosition);
					if(Common._AccountInfo.getmSex().equals("0")){
						if(iteml.isFav()){
							RequestController.requestData(new UnFavRequestModel(iteml.getGid(),"",""),
									1, mDataRequestHandler);
						}else{
							RequestController.requestData(new FavRequestModel(iteml.getGid(),"","",""),
									1, mDataRequestHandler);
						}
					}else{
						if(iteml.isFav()){
							RequestController.requestData(new UnFavRequestModel(iteml.getGid(),"",""),
									1, mDataRequestHandler);
						}else{
							RequestController.requestData(new FavRequestModel(iteml.getGid(),"","",iteml.getmUid()),
									1, mDataRequestHandler);
						}
					}
				}
			});
			nsLayout.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					GoddesShowActivity.open(getActivity(), item.getmUid());
				}
			});
			// Stores the item and its icon view before calling playVoice, which reads both fields.
			voiceLayout.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					mLastClickState=item;
					mLastClickView=voiceAnim;
					playVoice();
				}
			});
			return convertView;
		}
		
	}
	
	/**
	 * Selection rows bind only the photo; the row's item is kept as the tag for onItemClick.
	 */
	private class SelectListAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return mSelectData == null ? 0 : mSelectData.size();
		}

		@Override
		public Object getItem(int position) {
			return mSelectData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SelectModelItem item=(SelectModelItem) mSelectData.get(position);
			if(convertView==null){
				convertView=getActivity().getLayoutInflater().inflate(R.layout.ns_home_select_list_item, null);
			}
			convertView.setTag(item);
			WebImageView image=(WebImageView)convertView.findViewById(R.id.select_list_item_img);
			image.setImageUrl(item.getPhoto());
			return convertView;
		}
		
	}

	private void toLeftAnim(){
		// Slides the tab indicator 76dp back to the left over 200ms; toRightAnim runs the same
		// distance in the other direction.
		ValueAnimator anim1=ObjectAnimator.ofFloat(titleAnim,"translationX", 76*Common._Density,0).setDuration(200);
		anim1.start();
	}
	
	private void toRightAnim(){
		ValueAnimator anim1=ObjectAnimator.ofFloat(titleAnim,"translationX", 0,76*Common._Density).setDuration(200);
		anim1.start();
	}
	
	private void openAddRoomAnim(){
		// Rotates the publish button from 0 to 45 degrees when the popup opens; cancelAddRoomAnim
		// turns it back from 45 to 0 when the popup is dismissed.
		ValueAnimator anim1=ObjectAnimator.ofFloat(publish, "rotation", 0,45).setDuration(600);
		anim1.setRepeatMode(ValueAnimator.REVERSE);
		anim1.start();
	}
	
	private void cancelAddRoomAnim(){
		ValueAnimator anim1=ObjectAnimator.ofFloat(publish, "rotation", 45,0).setDuration(600);
		anim1.setRepeatMode(ValueAnimator.REVERSE);
		anim1.start();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_ns_home;
	}

	/**
	 * VoiceUtils.playVoice receives this handler; on PLAY_COMPLETE it sets the animation to
	 * one-shot and puts a static frame back on the last tapped icon.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == PLAY_COMPLETE) {
				animationDrawable.setOneShot(true);
				mLastClickView.setBackgroundResource(R.drawable.volume_white_0003);
			}
		}
	};
	
	/**
	 * Starts the audio, stops any running animation, puts the animation resource on the tapped
	 * icon, then starts that icon's own drawable looping. Any exception is swallowed, so a failure
	 * leaves the icon in whatever state the last completed step reached.
	 */
	private void playVoice(){
		try {
			VoiceUtils.playVoice(getActivity(), handler, mLastClickState
					.getmVoice());
			if (animationDrawable != null && animationDrawable.isRunning()) {
				animationDrawable.stop();
			}
			mLastClickView.setBackgroundResource(R.drawable.play_voice_white);
			// mLastClickView is the voice ImageView itself, and a view's findViewById returns the
			// view when its own id matches, so this reads the background just set above.
			animationDrawable = (AnimationDrawable) mLastClickView
					.findViewById(R.id.male_main_list_item_voice).getBackground();
			// A running animation is stopped first so that it restarts from its first frame; both
			// branches end by looping with setOneShot(false).
			if (animationDrawable.isRunning()) {
				animationDrawable.stop();
				animationDrawable.setOneShot(false);
				animationDrawable.start();
			} else {
				animationDrawable.setOneShot(false);
				animationDrawable.start();
			}
		} catch (Exception ex) {
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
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
	 * Clears the shared instance, so the next getInstance call creates a new fragment.
	 */
	@Override
	public void releaseResource() {
		mNsHomeFragment=null;
	}

	@Override
	protected boolean needRemove() {
		return false;
	}
}

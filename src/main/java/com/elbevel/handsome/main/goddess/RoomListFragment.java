/*
 * Shows two tabbed lists of rooms: the user's own rooms in a grid that supports add, edit and
 * delete, and the fans' rooms in a list that loads only when its tab is first opened. Loads go
 * through RequestExecutor with a mode number, and every reply comes back through onMessage.
 * onMessage dispatches on the request model's type and the reply priority, then updates myItems or
 * fansItems and redraws the matching adapter. Each tab tracks paging with a next page taken from
 * replies and a last requested page. The add popup is built once in initViews.
 */
package com.elbevel.handsome.main.goddess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsLoadingActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.RoomModelItem;
import com.elbevel.handsome.model.request.AddRoomRequestModel;
import com.elbevel.handsome.model.request.BaseRequestModel;
import com.elbevel.handsome.model.request.DelRoomRequestModel;
import com.elbevel.handsome.model.request.EditRoomRequestModel;
import com.elbevel.handsome.model.request.FansRoomRequestModel;
import com.elbevel.handsome.model.request.MyRoomRequestModel;
import com.elbevel.handsome.widget.OnXListActionListener;
import com.elbevel.handsome.widget.XListView;

import java.io.File;
import java.util.ArrayList;

public class RoomListFragment extends HsLoadingActivity implements View.OnClickListener, OnXListActionListener {

	private XListView myListView;
	private RoomGridAdapter myAdapter;
	/**
	 * Next own-rooms page to request; replaced by the reply's next page while the reply reports
	 * more.
	 */
	private int myPage = 1;
	ArrayList<BaseModelItem> myItems = new ArrayList<BaseModelItem>();

	private XListView fansListView;
	private RoomListAdapter fansAdapter;
	private int fansPage = 1;
	/**
	 * Stays null until the fans tab is first opened; that null is what triggers the first fans
	 * load.
	 */
	ArrayList<BaseModelItem> fansItems;

	private TextView myTab;
	private TextView fansTab;
	private TextView indicator;
	private ImageButton addButton;
	private ImageButton toggleButton;
	private boolean isFansTab = false;
	
	View popupView;
	PopupWindow popupWindow;
	/**
	 * Index in myItems removed when a DelRoomRequestModel reply arrives, so it must point at the
	 * deleted room by then.
	 */
	int deletePosition;
	/**
	 * Index in myItems of the room whose image is being changed; the edit request and its reply
	 * both use it.
	 */
	int editPosition;
	boolean selectMode = false;

	/**
	 * Last page already requested by load-more; onLoadMore compares it with myPage so that one
	 * page is not asked for twice.
	 */
	private int myLoadedPage = 1;
	private int fansLoadedPage = 1;
	RoomModelItem shelves;
	RoomModelItem collection;

	private static RoomListFragment instance;
	
	/**
	 * Returns one shared instance and creates it on the first call; release clears it, so the next
	 * call builds a fresh one.
	 */
	public static RoomListFragment initLoadingView() {
		if(instance == null){
			instance = new RoomListFragment();
		}
		return instance;
	}

	private void setupAddPopup() {
		popupView = activity.getLayoutInflater().inflate(R.layout.add_room_popup, null);
		EditText et = (EditText) popupView.findViewById(R.id.add_room_editor);
		TextView confirm = (TextView) popupView.findViewById(R.id.add_room_confirm);
		RelativeLayout root = (RelativeLayout) popupView.findViewById(R.id.root_layout);
		root.setOnClickListener(new CloseDialogClickListener(this));
		confirm.setOnClickListener(new AddRoomClickListener(this,et));
		// Height is the screen height minus the avatar size and 96 dp; with density 2, a 1280 px
		// screen and a 100 px avatar, that is 1280 - 100 - 192 = 988 px.
		popupWindow = new PopupWindow(popupView, AppConfig.screenWidth, (int) (AppConfig.screenHeight - AppConfig.avatarSize - 96 * AppConfig.density));
		ColorDrawable cd = new ColorDrawable(activity.getResources().getColor(R.color.pop_bg));
		popupWindow.setBackgroundDrawable(cd);
		popupWindow.update();
		popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(R.style.uploadsPopup);
		// 设置popwindow出现和消失动画

		popupWindow.setTouchInterceptor(new TouchDismissListener(this));

		popupWindow.setOnDismissListener(new PopupDismissListener(this));
		
		SharedPreferences prefs = activity.getSharedPreferences(AppConfig.prefsName, Context.MODE_PRIVATE);
		// First-run hint: when the flag is absent or false, PopupShowRunnable is posted to run 600
		// ms later and the flag is written at once, so later setups skip this step.
		if(!prefs.getBoolean("add_room_hint", false)){
			
			Handler mHandler = new Handler();
			mHandler.postDelayed(new PopupShowRunnable(this),600);
			
			prefs.edit().putBoolean("add_room_hint", true).commit();
		}
	}

	private void loadMyRooms() {
		sendRoomRequest(new MyRoomRequestModel(false, myPage));
	}

	private void loadFansRooms() {
		sendRoomRequest(new FansRoomRequestModel(fansPage));
	}

	@Override
	public void onClick(View v) {
		
		// Tapping the tab that is already active does nothing; switching back to own rooms
		// restores the add and toggle buttons and slides the indicator back.
		if(v == myTab){
			if(isFansTab){
				myListView.setVisibility(View.VISIBLE);
				fansListView.setVisibility(View.GONE);
				toggleButton.setVisibility(View.VISIBLE);
				addButton.setVisibility(View.VISIBLE);
				isFansTab = false;
				showIndicator();
			}
		}else if(v == fansTab){
			
			if(!isFansTab){
				myListView.setVisibility(View.GONE);
				fansListView.setVisibility(View.VISIBLE);
				toggleButton.setVisibility(View.GONE);
				addButton.setVisibility(View.GONE);
				isFansTab = true;
				hideIndicator();
				// fansItems is created before the load so that onMessage can clear it and append
				// to it when the reply arrives.
				if(fansItems == null){
					fansItems = new ArrayList<BaseModelItem>();
					loadFansRooms();
				}

			}
		}else if(v == addButton){
			
			// The add button toggles the popup. The open rotation runs only when the popup is
			// shown, at the top with an offset of the avatar size plus 46 dp.
			if(popupWindow.isShowing()){
				popupWindow.dismiss();
			}else{
				rotateAddButtonOpen();
				popupWindow.showAtLocation(popupView, Gravity.TOP, 0, (int) (AppConfig.avatarSize + 46 * AppConfig.density));
			}
		}else if(v == toggleButton){
			// The grid is redrawn after each flip so the rooms show the new selectMode.
			selectMode = !selectMode;
			myAdapter.notifyDataSetChanged();
		}

	}

	private void showIndicator() {
		// The indicator slides 76 dp over 200 ms; at density 2 that is 152 px.
		ObjectAnimator.ofFloat(indicator, "translationX", 76 * AppConfig.density, 0).setDuration(200).start();
	}

	private void hideIndicator() {
		ObjectAnimator.ofFloat(indicator, "translationX", 0, 76 * AppConfig.density).setDuration(200).start();

	}

	final void rotateAddButtonOpen(){
		ValueAnimator oa = ObjectAnimator.ofFloat(addButton, "rotation", 0, 45).setDuration(600);
		oa.setRepeatMode(2);
		oa.start();
	}
	
	final void rotateAddButtonClose(){
		ValueAnimator oa = ObjectAnimator.ofFloat(addButton, "rotation", 45, 0).setDuration(600);
		oa.setRepeatMode(2);
		oa.start();
	}
	
	/**
	 * Resolves the picked uri to a path through the media store's DATA column, or as a plain file
	 * path when the query returns no cursor. If that fails it shows a centred toast and sends
	 * nothing.
	 */
	private void onImagePicked(int requestCode, Uri imageUri) {
		String imagePath = null;
		String[] projection = { MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED };

		Cursor cursor = activity.getContentResolver().query(imageUri, projection, null, null, null);

		if (cursor != null) {

			int column_index = cursor.moveToFirst() ? cursor.getColumnIndex(MediaStore.Images.Media.DATA) : -1;
			imagePath = column_index >= 0 ? cursor.getString(column_index) : null;
			cursor.close();

			// The text "null" is treated the same as a missing path.
			if (imagePath == null || imagePath.equals("null")) {
				Toast toast = Toast.makeText(activity, R.string.toast_load_exception, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			}
		} else {
			// no content provider answered, so treat the uri as a file path
			File file = new File(imageUri.getPath());

			if (!file.exists()) {
				Toast toast = Toast.makeText(activity, R.string.toast_load_exception, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			} else {
				imagePath = file.getAbsolutePath();
			}
		}

		showLoading();
		// Targets the room at editPosition, so that index must still match the room chosen before
		// the picker opened; the reply hides the loading view.
		RequestExecutor.execute(new EditRoomRequestModel(((RoomModelItem)myItems.get(editPosition)).getId(), imagePath), 1, handler);
	}

	public void openImagePicker() {
		Intent intent;
		// Below API 19 a content picker filtered to images is used; from 19 on, a pick from
		// external media images. Request code 2 is the one onActivityResult routes to
		// onImagePicked.
		if (Build.VERSION.SDK_INT < 19) {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
		} else {
			intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		}
		startActivityForResult(intent, 2);
	}
	
	/**
	 * Runs the same model in mode 2 (cache) and then in mode 1; both replies come back through
	 * handler.
	 */
	void sendRoomRequest(BaseRequestModel pModel){
		RequestExecutor.execute(pModel, 2, handler);
		RequestExecutor.execute(pModel, 1, handler);
	}

	@Override
	public void onRefresh() {
		// Resets both the next page and the last requested page to 1 for the active tab and
		// requests in mode 1 only, without the mode 2 pass that sendRoomRequest adds.
		if(isFansTab){
			fansPage = 1;
			fansLoadedPage = 1;
			RequestExecutor.execute(new FansRoomRequestModel(fansPage), 1, handler);
		}else{
			myPage = 1;
			myLoadedPage = 1;
			RequestExecutor.execute(new MyRoomRequestModel(false, myPage), 1, handler);
		}
	}

	@Override
	public void onLoadMore() {
		
		if(isFansTab){
			// Example: a reply for page 1 sets fansPage to 2 while fansLoadedPage is 1, so a pull
			// sends page 2 and records it. A second pull before the next reply finds 2 equal to 2
			// and sends nothing.
			if(fansLoadedPage != fansPage){
				fansLoadedPage = fansPage;
				RequestExecutor.execute(new FansRoomRequestModel(fansPage), 3, handler);
			}
		}else{
			if(myLoadedPage != myPage){
				myLoadedPage = myPage;
				RequestExecutor.execute(new MyRoomRequestModel(false, myPage), 3, handler);
			}
		}
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled. Code 1 reloads the active tab; code 2 carries a picked image
		// uri and is ignored when the intent or its data is null.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 1:
				onRefresh();
				break;

			case 2:
				if (data != null) {
					Uri imageUri = data.getData();
					if (imageUri != null) {
						onImagePicked(requestCode, imageUri);
					}
				}
				break;
			}
		}
	}

	@Override
	public void onViewReused() {

	}

	@Override
	protected int getLayoutId() {
		return R.layout.room_list_fragment;
	}

	@Override
	protected void initViews() {
		showLoading = true;
		super.initViews();
		myTab = (TextView) rootView.findViewById(R.id.room_list_my_tab);
		fansTab = (TextView) rootView.findViewById(R.id.room_list_fans_tab);
		indicator = (TextView) rootView.findViewById(R.id.room_indicator);
		addButton = (ImageButton) rootView.findViewById(R.id.room_list_add_button);
		toggleButton = (ImageButton) rootView.findViewById(R.id.room_list_select_button);
		myTab.setOnClickListener(this);
		fansTab.setOnClickListener(this);
		addButton.setOnClickListener(this);
		toggleButton.setOnClickListener(this);

		myListView = (XListView) rootView.findViewById(R.id.room_list_my_list);
		// Load-more starts disabled on both lists and is turned on only when a reply reports more
		// pages.
		myListView.setPullLoadEnable(false);
		myListView.setPullRefreshEnable(true);
		myListView.setXListViewListener(this);
		myAdapter = new RoomGridAdapter(this);
		myListView.setAdapter(myAdapter);

		fansListView = (XListView) rootView.findViewById(R.id.room_list_fans_list);
		fansListView.setPullLoadEnable(false);
		fansListView.setPullRefreshEnable(true);
		fansListView.setXListViewListener(this);
		fansAdapter = new RoomListAdapter(this);
		fansListView.setAdapter(fansAdapter);
		
		// onClick's add branch uses popupWindow directly, so the popup must exist before any view
		// can be tapped.
		setupAddPopup();
		
		loadMyRooms();
		
	}

	@Override
	public void onPause2() {
		super.onPause2();
	}

	@Override
	public void release() {
		instance = null;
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
	public void onResume() {
		super.onResume();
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
	protected boolean shouldKeepView() {
		return false;
	}

	@Override
	protected void onMessage(int priority, Request request) {
		super.onMessage(priority, request);
		RequestModel model = request.getParser();
		
		// Room list, add and delete replies change state only at priority 2; edit replies at
		// priority 3 or 4 only hide the loading view.
		if (model instanceof MyRoomRequestModel) {
			switch (priority) {
			case 2:

				if(((MyRoomRequestModel)model).isHasMore()){
					myPage = ((MyRoomRequestModel)model).getmNextPage();
					myListView.setPullLoadEnable(true);
				}else{
					myListView.setPullLoadEnable(false);
				}
				
				ArrayList<BaseModelItem> items = ((MyRoomRequestModel)model).getModelItemList();
				shelves = ((MyRoomRequestModel)model).getShelves();
				collection = ((MyRoomRequestModel)model).getCollection();
				
				// A request whose own priority is 1 appends its page; any other request clears
				// myItems first, so that page replaces the list.
				if(request.getPriority() == 1){
					myListView.stopLoadMore();
				}else{
					myListView.stopRefresh();
					myItems.clear();
				}
				
				// An empty or null page still notifies the adapter, so a cleared list is redrawn
				// empty.
				if (items == null || items.size() == 0) {
					myAdapter.notifyDataSetChanged();
					return;
				}
				
				myItems.addAll(items);
				myAdapter.notifyDataSetChanged();
				break;
			}
		}else if(model instanceof FansRoomRequestModel){
			switch(priority){
			case 2:
				if(((FansRoomRequestModel)model).isHasMore()){
					fansPage = ((FansRoomRequestModel)model).getmNextPage();
					fansListView.setPullLoadEnable(true);
				}else{
					fansListView.setPullLoadEnable(false);
				}
				
				ArrayList<BaseModelItem> fansData = ((FansRoomRequestModel)model).getModelItemList();
				
				if(request.getPriority() == 1){
					fansListView.stopLoadMore();
				}else{
					fansListView.stopRefresh();
					fansItems.clear();
				}
				
				if (fansData == null || fansData.size() == 0) {
					fansAdapter.notifyDataSetChanged();
					return;
				}
				
				fansItems.addAll(fansData);
				fansAdapter.notifyDataSetChanged();
				
				break;
			}
		}else if(model instanceof AddRoomRequestModel){
			switch(priority){
			case 2:
				
				RoomModelItem room = ((AddRoomRequestModel)model).getRoomAdded();
				if(room != null){
					// A new room is inserted at the front of the grid; a null room leaves the list
					// unchanged.
					myItems.add(0,room);
					myAdapter.notifyDataSetChanged();
				}
				break;
			}
		}else if(model instanceof DelRoomRequestModel){
			switch(priority){
			case 2:
				
				myItems.remove(deletePosition);
				myAdapter.notifyDataSetChanged();
				break;
			}
		}else if(model instanceof EditRoomRequestModel){
			switch(priority){
			case 3:
			case 4:
				hideLoading();
				break;
			case 2:
				hideLoading();
				RoomModelItem updatedItem = ((EditRoomRequestModel)model).getmItem();
				// Removing and re-adding at editPosition swaps in the updated room at the same
				// place.
				myItems.remove(editPosition);
				myItems.add(editPosition, updatedItem);
				myAdapter.notifyDataSetChanged();
				break;
			}
		}
	}

}

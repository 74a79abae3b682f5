/*
 * Lets the user pick a wish from a hot list or from per-type sub-lists, in an activity anchored to
 * the bottom of the screen. On creation it fetches the wish data. onMessage stores it, and
 * fillWishData builds the hot grid, the sub grid for the first type, and a row of type labels
 * whose click listeners receive this dialog. For users whose sex is "1", ok submits the selected
 * item's tid and the success answer returns its name as the "wish" extra. For other users ok only
 * closes.
 */
package com.elbevel.handsome.chat.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.request.BaseRequestModel;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.ProductSubTypeModelItem;
import com.elbevel.handsome.model.tools.WishModelItem;
import com.elbevel.handsome.model.tools.WishModelItem.WishSubTypeModelItem;
import com.elbevel.handsome.model.tools.request.MsgToolsAddWishRequestModel;
import com.elbevel.handsome.model.tools.request.MsgToolsWishRequestModel;

public class WishDialog extends HsBaseActivity{
	private String uid;
	/**
	 * Label of the type whose sub-list is shown; fillWishData starts it at the first label.
	 */
	TextView selectedTypeView;
	private WishModelItem wishItem = null;
	String tid = "";
	private TextView titleView;
	private Button submitButton;
	private GridView hotGrid;
	GridView subGrid;
	ScrollView scrollView;
	TextView moreView;
	private LinearLayout typeContainer;
	WishSubTypeAdapter hotAdapter;
	WishSubTypeAdapter typeAdapter;
	/**
	 * Nothing in this class assigns selectedView; while it is null, ok closes without sending a
	 * request.
	 */
	View selectedView;
	private String goddessUid = "";
	/**
	 * Held between ok and the add-wish response so the result reports the submitted name.
	 */
	private ProductSubTypeModelItem submittedItem;
	public static void start(Activity activity,String uid,String goddessUid){
		Intent intent = new Intent(activity, WishDialog.class);
		intent.putExtra("uid", uid);
		intent.putExtra("goddess_uid", goddessUid);
		activity.startActivityForResult(intent, 28);
	}
	
	private void fillWishData(WishModelItem item){
		tid = item.getTid();
		hotAdapter = new WishSubTypeAdapter(this, item.getHotList());
		hotGrid.setAdapter(hotAdapter);
		// The sub grid starts on the first type's sub-list, so the type list must not be empty or
		// get(0) throws.
		typeAdapter = new WishSubTypeAdapter(this, ((WishSubTypeModelItem) item.getTypeList().get(0)).getSubList());
		subGrid.setAdapter(typeAdapter);
		hotGrid.setOnItemClickListener(new WishSubTypeClickListener(this));
		subGrid.setOnItemClickListener(new WishSubTypeSelectListener(this));
		// Clearing first keeps a repeated fill from appending a second set of labels.
		typeContainer.removeAllViews();
		for (int i = 0; i < item.getTypeList().size(); i++) {
			WishSubTypeModelItem subItem = (WishSubTypeModelItem) item.getTypeList().get(i);
			TextView typeText = new TextView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
			
			// Labels share the screen width, at most five per width. On a 1080-pixel screen three
			// types get 350 pixels each, while eight types get 206 each and run past the screen
			// edge.
			if(item.getTypeList().size()>5){
				params.width = AppConfig.screenWidth/5-10;
			}else{
				params.width = AppConfig.screenWidth/item.getTypeList().size()-10;
			}
			typeText.setText(subItem.getName());
			// The first label starts highlighted to match the sub grid filled above.
			if(i==0){
				typeText.setTextColor(getResources().getColor(R.color.bg_color));
				selectedTypeView = typeText;
			}else{
				typeText.setTextColor(getResources().getColor(R.color.dark_grey));
			}
			
			typeText.setGravity(Gravity.CENTER);
			typeText.setLayoutParams(params);
			// Each label carries its type as its tag for the click listener.
			typeText.setTag(subItem);
			typeText.setOnClickListener(new WishTypeClickListener(this));
			typeContainer.addView(typeText);
		}
	}
	@Override
	protected void onMessage(int what,Request request){
		super.onMessage(what, request);
		RequestModel model = request.getParser();
		if(model instanceof MsgToolsWishRequestModel){
			switch (what) {
			case 2:
				hideLoading();
				wishItem = ((MsgToolsWishRequestModel)model).getmItem();
				if(wishItem!=null){
					fillWishData(wishItem);
				}
				break;
			case 3:
			case 4:
				hideLoading();
				break;
			}
		}else if(model instanceof MsgToolsAddWishRequestModel){
			switch (what) {
			case 2:
				// The item recorded when the request was submitted is returned.
				ProductSubTypeModelItem item = submittedItem;
				setResult(Activity.RESULT_OK,new Intent().putExtra("wish", item.getName()));
				finish();
				break;
			}
		}
		
	}
	public void cancel(View view){
		finish();
	}
	@Override
	public void finish(){
		super.finish();
		overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
	}
	public void ok(View view){
		if(AppConfig.currentUser.getSex().equals("1")){
			if(selectedView == null){
				finish();
			}else{
				// Unlike the style dialog, the selection is sent even if it matches the stored
				// tid.
				ProductSubTypeModelItem item = (ProductSubTypeModelItem) selectedView.getTag();
				submittedItem = item;
				BaseRequestModel requestModel = new MsgToolsAddWishRequestModel(item.getTid(),goddessUid);
		        RequestExecutor.execute(requestModel, 1, handler);
			}
		}else{
			finish();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		useLoadingView = true;
		setContentView(R.layout.tools_wish_layout);
		showLoading();
	    Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
	    android.view.WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
	    // The height is fixed in density-independent units: with a density of 2.0 the window is
	    // 940 pixels tall, whatever the screen height.
	    p.height = (int) (470*AppConfig.density);   // 高度设置为470dp
	    p.width = (int) (d.getWidth() * 1.0);  // 宽度设置为屏幕的1.0
	    p.alpha = 1.0f;      // 设置本身透明度
	    p.dimAmount = 0.5f;      // 设置黑暗度
	    getWindow().setAttributes(p);     // 设置生效
	    getWindow().setGravity(Gravity.BOTTOM);
	    titleView = (TextView) findViewById(R.id.wish_dialog_title);
	    submitButton = (Button) findViewById(R.id.wish_submit_button);
	    hotGrid = (GridView) findViewById(R.id.wish_hot_grid);
	    scrollView = (ScrollView) findViewById(R.id.wish_scroll);
	    moreView = (TextView) findViewById(R.id.wish_more);
	    moreView.setOnClickListener(new ScrollToBottomClickListener(this));
	    typeContainer = (LinearLayout) findViewById(R.id.wish_container);
	    subGrid = (GridView) findViewById(R.id.wish_sub_grid);
	    // getStringExtra yields null for missing extras, so a launch not made through start leaves
	    // both ids null.
	    if(getIntent()!=null){
        	uid = getIntent().getStringExtra("uid");
        	goddessUid = getIntent().getStringExtra("goddess_uid");
        }
	    if(AppConfig.currentUser.getSex().equals("1")){
	    	titleView.setText(getString(R.string.title_wish));
	    }else{
	    	titleView.setText(getString(R.string.title_wish_goddess));
	    	submitButton.setText(getString(R.string.dialog_finish));
	    }
	    BaseRequestModel requestModel = new MsgToolsWishRequestModel(uid);
        RequestExecutor.execute(requestModel, 1, handler);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {   
        // Touches that no view consumes close the dialog without submitting.
        finish();   
        return true;   
    } 
}

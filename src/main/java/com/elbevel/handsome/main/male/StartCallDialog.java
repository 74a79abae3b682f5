/*
 * Activity shown as a bottom popup in which the user picks a wish type and starts a call. onCreate
 * sizes the window to the full screen width and 400 scaled by density, binds the views and
 * requests the wish data. The reply in onMessage fills the hot grid, the first type's sub grid and
 * a row of type tabs. sendCallRequest sends MaleStartCallRequestModel, and an error-free reply
 * sets RESULT_OK and closes the popup. Any touch not handled by a child view, and the cancel
 * handler, finish with a fade transition.
 */
package com.elbevel.handsome.main.male;

import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.tools.WishModelItem;
import com.elbevel.handsome.model.tools.WishModelItem.WishSubTypeModelItem;
import com.elbevel.handsome.model.tools.request.MaleStartCallRequestModel;
import com.elbevel.handsome.model.tools.request.MsgToolsWishRequestModel;
import com.elbevel.handsome.cache.RequestExecutor;

public class StartCallDialog extends HsBaseActivity {
	
	/**
	 * The last wish data received; it stays null until the request sent in onCreate returns with
	 * data.
	 */
	WishModelItem wishItem = null;
	LinearLayout topLayout;
	GridView hotGrid;
	TextView actionText;
	ScrollView scrollView;
	GridView subGrid;
	private ImageButton closeButton;
	private TextView callCountText;
	private LinearLayout typeTabLayout;
	private Button confirmButton;
	RelativeLayout inputLayout;
	TextView callInput;
	StartCallSubTypeAdapter subAdapter;
	private StartCallSubTypeAdapter hotAdapter;
	/**
	 * The tab highlighted as selected; bindWishItem sets it to the first tab.
	 */
	TextView selectedTypeView;

	/**
	 * Requires a non-empty type list, because the sub grid is filled from the sub list of entry 0.
	 * Hot items and sub types use separate adapters and separate click listeners.
	 */
	private void bindWishItem(WishModelItem m){
		hotAdapter = new StartCallSubTypeAdapter(this, m.getHotList());
		hotGrid.setAdapter(hotAdapter);
		subAdapter = new StartCallSubTypeAdapter(this,
				m.getTypeList().get(0).getSubList());
		subGrid.setAdapter(subAdapter);
		hotGrid.setOnItemClickListener(new StartCallSubTypeClickListener(this));
		subGrid.setOnItemClickListener(new StartCallTypeClickListener(this));
		
		// bind tab
		typeTabLayout.removeAllViews();
		LinearLayout.LayoutParams params;
		TextView text;
		
		// One TextView tab per type. The old tabs are removed first, so binding again does not
		// duplicate them.
		for (int i = 0; i < m.getTypeList().size(); i++) {
			WishSubTypeModelItem item = m.getTypeList().get(i);
			text = new TextView(this);
			params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT);
			// Tabs share the screen width, at most 5 across, minus 10 px each. With a width of
			// 1080, 3 types give 350 px and 8 types give 206 px.
			params.width = AppConfig.screenWidth / (m.getTypeList().size() > 5 ? 5 : m.getTypeList().size()) - 10;
			text.setText(item.getName());
			// The first tab starts highlighted, which matches the sub grid bound from entry 0.
			if (i == 0) {
				text.setTextColor(getResources()
						.getColor(R.color.tab_selected_color));
				selectedTypeView = text;
			} else {
				text.setTextColor(getResources().getColor(R.color.ForegroundColor2));
			}
			text.setGravity(Gravity.CENTER);
			text.setLayoutParams(params);
			// The tag carries the type item for the tab's click listener.
			text.setTag(item);
			text.setOnClickListener(new StartCallTabClickListener(this));
			typeTabLayout.addView(text);
		}
		
		callCountText.setText(m.getCall_nums_msg());
		
	}
	
	/**
	 * Must run after setContentView, because every lookup uses the inflated layout.
	 */
	private void initViews(){

		
		topLayout = (LinearLayout) findViewById(R.id.lay_topbar);
		inputLayout = (RelativeLayout) findViewById(R.id.call_input_layout);
		callInput = (TextView)findViewById(R.id.call_input);
		hotGrid = (GridView) findViewById(R.id.call_hot_grid);
		closeButton = (ImageButton) findViewById(R.id.imagebutton_remove);
		closeButton.setOnClickListener(new StartCallToggleListener(this));
		confirmButton = (Button) findViewById(R.id.confirm_button);
		confirmButton.setOnClickListener(new StartCallConfirmListener(this));
		hotGrid = (GridView) findViewById(R.id.grid_male_online_hot);
		scrollView = (ScrollView) findViewById(R.id.male_online_sv_type_list);
		actionText = (TextView) findViewById(R.id.textview_male_online_action);
		actionText.setOnClickListener(new StartCallScrollListener(this));
		callCountText = (TextView) findViewById(R.id.text_call_count);
		typeTabLayout =	(LinearLayout) findViewById(R.id.lay_type_tab);
		subGrid = (GridView) findViewById(R.id.grid_male_online_type);
	}
	
	/**
	 * When the input row is visible, its trimmed text becomes AppConfig.currentAddress, and the
	 * nickname and unread count are reset to empty and 0 before sending. Otherwise the address is
	 * cleared and the current nickname and count are sent. The reply arrives in onMessage.
	 */
	final void sendCallRequest(){

		if(callInput.isShown()){
			AppConfig.currentAddress = callInput.getText().toString().trim(); 
			AppConfig.userNickname = ""; 
			AppConfig.unreadCount = 0;
			RequestExecutor.execute(new MaleStartCallRequestModel(AppConfig.currentAddress,(String)AppConfig.userNickname,AppConfig.unreadCount), 1, handler);
		}else{
			AppConfig.currentAddress = ""; 
			RequestExecutor.execute(new MaleStartCallRequestModel(AppConfig.currentAddress,AppConfig.userNickname,AppConfig.unreadCount), 1, handler);
		}		
	}

	@Override
	protected void onMessage(int type, Request req) {
		super.onMessage(type, req);
		RequestModel model = (RequestModel) req.getParser();
		if(model instanceof MsgToolsWishRequestModel){
			switch(type)
			{
				case 2:
					hideLoading();
					wishItem = ((MsgToolsWishRequestModel)model).getmItem();					
					if(wishItem!=null){
						bindWishItem(wishItem);
					}
					break;
				case 3:
				case 4:
					hideLoading();
					break;
			}
		}else if(model instanceof MaleStartCallRequestModel){
			switch(type)
			{
				case 2:
					// Only an error-free reply closes the popup with RESULT_OK; an error reply, or
					// types 3 and 4, leave it open.
					if(!((MaleStartCallRequestModel) model).hasError()){
						setResult(RESULT_OK);
						finish();
					}
					break;
				case 3:
				case 4:
					break;
			}
		}
		
	}
	
	public void cancel(View v){
		finish();
	}
	
	@Override
	public void finish() {
		super.finish();
		// Setting the transition in finish makes every close path, including cancel and outside
		// touches, use the fade animation.
		overridePendingTransition(R.anim.popup_fade_in, R.anim.popup_fade_out);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_male_start_call_popup);
		Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
		android.view.WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
		// The height is 400 scaled by density, so at density 3.0 it is 1200 px.
		p.height = (int) (400 * AppConfig.density);
		p.width = (int)(d.getWidth()*1.0); //宽度设置为屏幕的宽度
		p.alpha = 1.0f; //设置本身透明度
		p.dimAmount = 0.4f; //设置黑暗度
		getWindow().setAttributes(p); //设置生效
		getWindow().setGravity(Gravity.BOTTOM); //设置靠下对齐
		initViews();
		// The wish data is fetched with the user token, and its reply is handled in onMessage.
		RequestExecutor.execute(new MsgToolsWishRequestModel(AppConfig.userToken), 1, handler);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}


}

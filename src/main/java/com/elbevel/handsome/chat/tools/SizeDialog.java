/*
 * Lets the user set height, weight and birth year with three seek bars and pick a price option, in
 * an activity anchored to the bottom of the screen. On creation it fetches the stored size data,
 * and onMessage passes that data to fillSizeData to position the bars and build the price grid.
 * Only when the current user's sex is "1" does ok submit the values. On a successful answer the
 * returned account is saved and the three values go back to the caller as extras. For every other
 * user the dialog is view-only, and ok just closes it.
 */
package com.elbevel.handsome.chat.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.request.BaseRequestModel;
import com.elbevel.handsome.account.UserInfo;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.IdNameModelItem;
import com.elbevel.handsome.model.tools.SizeModelItem;
import com.elbevel.handsome.model.tools.request.MsgToolsAddSizeRequestModel;
import com.elbevel.handsome.model.tools.request.MsgToolsSizeRequestModel;

public class SizeDialog extends HsBaseActivity implements SeekBar.OnSeekBarChangeListener{
	private SeekBar heightBar;
	private SeekBar weightBar;
	private SeekBar ageBar;
	private TextView heightView;
	private TextView weightView;
	private TextView ageView;
	private GridView priceGrid;
	private Button submitButton;
	private TextView titleView;
	private String uid;
	private String goddessUid = "";
	
	/**
	 * Both ids are read back in onCreate; the result arrives with request code 26.
	 */
	public static void start(Activity activity,String uid,String goddessUid){
		Intent intent = new Intent(activity, SizeDialog.class);
		intent.putExtra("uid", uid);
		intent.putExtra("goddess_uid", goddessUid);
		activity.startActivityForResult(intent, 26);
	}
	/**
	 * Stores the returned account as JSON under "userinfo" and makes it the app's current user.
	 * The nickname comparison must run before currentUser is replaced, otherwise a changed chat
	 * nickname would never be detected.
	 */
	private void updateAccount(UserInfo item){
		SharedPreferences prefs = getSharedPreferences(AppConfig.prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		prefsEditor.putString("userinfo", item.getJson());
		prefsEditor.commit();
		if(!AppConfig.currentUser.getNickname().equals(item.getNickname())){
			EMChatManager.getInstance().updateCurrentUserNick(item.getNickname());
		}
		AppConfig.currentUser = item;
	}
	/**
	 * Nothing in this class assigns this field. While it is null, ok submits priceId unchanged
	 * from the loaded value.
	 */
	TextView selectedPriceView;
	String priceId = "";
	private void fillSizeData(SizeModelItem item){
		// A height equal to the text "null" resets all three bars to their minimums. Only the
		// height is tested, so in the other branch weight and age must also be numeric or parseInt
		// throws.
		if(item.getHeight().equals("null")){
			// The texts are set explicitly because setProgress(0) on a bar already at 0 does not
			// call onProgressChanged.
			heightBar.setProgress(0);
			heightView.setText("140");
			weightBar.setProgress(0);
			weightView.setText("50");
			ageBar.setProgress(0);
			ageView.setText("1970");
		}else{
			// Progress is the value minus the bar's base, the inverse of onProgressChanged: a
			// height of "175" gives progress 35, and an age of "1990" gives 20.
			heightBar.setProgress(Integer.parseInt(item.getHeight())-140);
			heightView.setText(item.getHeight());
			weightBar.setProgress(Integer.parseInt(item.getWeight())-50);
			weightView.setText(item.getWeight());
			ageBar.setProgress(Integer.parseInt(item.getAge())-1970);
			ageView.setText(item.getAge());
		}
		priceId = item.getPrice_id();
		SizeAdapter adapter = new SizeAdapter(this, item.getPriceTypes());
		priceGrid.setAdapter(adapter);
		priceGrid.setOnItemClickListener(new SizeItemClickListener(this));
	}
	@Override
	protected void onMessage(int what,Request request){
		super.onMessage(what, request);
		RequestModel model = request.getParser();
		if(model instanceof MsgToolsSizeRequestModel){
			switch (what) {
			case 2:
				hideLoading();
				SizeModelItem item = ((MsgToolsSizeRequestModel)model).getmItem();
				if(item!=null){
					fillSizeData(item);
				}
				break;
			case 3:
			case 4:
				hideLoading();
				break;
			}
		}else if(model instanceof MsgToolsAddSizeRequestModel){
			switch (what) {
			case 2:
				hideLoading();
				// The account is stored before the result is set. The returned values are read
				// from the text views, which mirror the bars.
				updateAccount(((MsgToolsAddSizeRequestModel)model).getAccountModelItem());
				setResult(Activity.RESULT_OK,new Intent().putExtra("age", ageView.getText().toString().trim())
						.putExtra("height", heightView.getText().toString().trim())
						.putExtra("weight", weightView.getText().toString().trim()));
				finish();
				break;
			case 3:
			case 4:
				hideLoading();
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
		// Only users whose sex is "1" submit; for anyone else ok simply closes the dialog without
		// a request.
		if(AppConfig.currentUser.getSex().equals("1")){
			// A selected price view's tag overrides the priceId that was loaded.
			if(selectedPriceView!=null){
				priceId = ((IdNameModelItem)selectedPriceView.getTag()).getId();
			}
			BaseRequestModel requestModel = new MsgToolsAddSizeRequestModel(uid, 
					heightView.getText().toString().trim(), 
					weightView.getText().toString().trim(), 
					ageView.getText().toString().trim(), 
					priceId,
					goddessUid);
	        RequestExecutor.execute(requestModel, 1, handler);
		}else{
			finish();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		useLoadingView = true;
		setContentView(R.layout.tools_size_layout);
		showLoading();
		Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
	    android.view.WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
	    p.height = (int) (d.getHeight() * 0.6);   // 高度设置为屏幕的0.6
	    p.width = (int) (d.getWidth() * 1.0);  // 宽度设置为屏幕的1.0
	    p.alpha = 1.0f;      // 设置本身透明度
	    p.dimAmount = 0.5f;      // 设置黑暗度
	    getWindow().setAttributes(p);     // 设置生效
	    getWindow().setGravity(Gravity.BOTTOM);
	    titleView = (TextView) findViewById(R.id.tool_dialog_title);
	    submitButton = (Button) findViewById(R.id.submit_button);
	    heightBar = (SeekBar) findViewById(R.id.height_seekbar);
	    heightView = (TextView) findViewById(R.id.height);
	    heightBar.setOnSeekBarChangeListener(this);
	    weightBar = (SeekBar) findViewById(R.id.weight_seekbar);
	    weightView = (TextView) findViewById(R.id.weight);
	    weightBar.setOnSeekBarChangeListener(this);
	    ageBar = (SeekBar) findViewById(R.id.age_seekbar);
	    ageView = (TextView) findViewById(R.id.age);
	    ageBar.setOnSeekBarChangeListener(this);
	    priceGrid = (GridView) findViewById(R.id.prices_grid);
	    // getStringExtra returns null for a missing extra, so a launch not made through start
	    // leaves both ids null and replaces the empty default of goddessUid.
	    if(getIntent()!=null){
        	uid = getIntent().getStringExtra("uid");
        	goddessUid = getIntent().getStringExtra("goddess_uid");
        }
	    if(AppConfig.currentUser.getSex().equals("1")){
	    	titleView.setText(getString(R.string.title_size));
	    }else{
	    	titleView.setText(getString(R.string.title_size_goddess));
	    	submitButton.setText(getString(R.string.dialog_finish));
	    }
	    BaseRequestModel requestModel = new MsgToolsSizeRequestModel(uid);
        RequestExecutor.execute(requestModel, 2, handler);
        requestModel = new MsgToolsSizeRequestModel(uid);
        RequestExecutor.execute(requestModel, 1, handler);
	}
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if(seekBar==heightBar){
			// Each bar maps progress to a value by adding a fixed base: height 140, weight 50 and
			// birth year 1970. So progress 30 shows 170, 80 and 2000.
			heightView.setText(""+(140+progress));
		}else if(seekBar == weightBar){
			weightView.setText(""+(50+progress));
		}else if(seekBar == ageBar){
			ageView.setText(""+(1970+progress));
		}
	}
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		if(seekBar==heightBar){
		}else if(seekBar == weightBar){
		}else if(seekBar == ageBar){
		}
	}
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if(seekBar==heightBar){
		}else if(seekBar == weightBar){
		}else if(seekBar == ageBar){
		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {   
        finish();   
        return true;   
    } 
}

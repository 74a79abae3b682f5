/*
 * Shows style options in a grid inside an activity anchored to the bottom of the screen, and
 * submits a new choice for users whose sex is "1". On creation it fetches the current style data,
 * and onMessage passes it to fillStyleData, which records the current kid and builds the grid. ok
 * sends a request only when the selection differs from that kid. It remembers the submitted item
 * so the success answer can return its name as the "style" extra.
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
import android.widget.TextView;

import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.request.BaseRequestModel;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.IdNameModelItem;
import com.elbevel.handsome.model.tools.StyleModelItem;
import com.elbevel.handsome.model.tools.request.MsgToolsAddStyleRequestModel;
import com.elbevel.handsome.model.tools.request.MsgToolsStyleRequestModel;

public class StyleDialog extends HsBaseActivity{
	private GridView styleGrid;
	private Button submitButton;
	private TextView titleView;
	private String uid;
	private StyleAdapter styleAdapter;
	/**
	 * Id of the style already stored, taken from the fetched data. ok compares the selection
	 * against it so the same style is not sent again.
	 */
	String selectedKid = "";
	/**
	 * Nothing in this class assigns selectedView; while it is null, ok closes without sending.
	 */
	TextView selectedView ;
	private String goddessUid = "";
	/**
	 * Kept between ok and the add-style response so the result can report the chosen name.
	 */
	private IdNameModelItem submittedItem;
	public static void start(Activity activity,String uid,String goddessUid){
		Intent intent = new Intent(activity, StyleDialog.class);
		intent.putExtra("uid", uid);
		intent.putExtra("goddess_uid", goddessUid);
		activity.startActivityForResult(intent, 30);
	}
	
	/**
	 * getKid must not return null, because ok calls equals on selectedKid.
	 */
	private void fillStyleData(StyleModelItem item){
		selectedKid = item.getKid();
		styleAdapter = new StyleAdapter(this,item.getKids());
		styleGrid.setAdapter(styleAdapter);
		styleGrid.setOnItemClickListener(new StyleItemClickListener(this));
	}
	@Override
	protected void onMessage(int what,Request request){
		super.onMessage(what, request);
		RequestModel model = request.getParser();
		if(model instanceof MsgToolsStyleRequestModel){
			switch (what) {
			case 2:
				hideLoading();
				StyleModelItem item = ((MsgToolsStyleRequestModel)model).getmItem();
				if(item!=null){
					fillStyleData(item);
				}
				break;
			case 3:
			case 4:
				hideLoading();
				break;
			}
		}else if(model instanceof MsgToolsAddStyleRequestModel){
			switch (what) {
			case 2:
				// The item recorded when the request was submitted is returned. Only code 2 is
				// handled for this request, so any other code leaves the dialog open.
				IdNameModelItem item = submittedItem;
				setResult(Activity.RESULT_OK,new Intent().putExtra("style", item.getName()));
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
				IdNameModelItem item = (IdNameModelItem) selectedView.getTag();
				// With selectedKid "3", selecting id "5" sends a request, while selecting "3"
				// again just closes.
				if(!selectedKid.equals(item.getId())){
					submittedItem = item;
					BaseRequestModel requestModel = new MsgToolsAddStyleRequestModel(item.getId(),goddessUid);
			        RequestExecutor.execute(requestModel, 1, handler);
				}else{
					finish();
				}
			}
		}else{
			finish();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		useLoadingView = true;
		setContentView(R.layout.tools_style_layout);
		showLoading();
	    Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
	    android.view.WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
	    // The height is 40% of the display, smaller than the 60% used by the size and reply
	    // dialogs.
	    p.height = (int) (d.getHeight() * 0.4);   // 高度设置为屏幕的0.4
	    p.width = (int) (d.getWidth() * 1.0);  // 宽度设置为屏幕的1.0
	    p.alpha = 1.0f;      // 设置本身透明度
	    p.dimAmount = 0.5f;      // 设置黑暗度
	    getWindow().setAttributes(p);     // 设置生效
	    getWindow().setGravity(Gravity.BOTTOM);
	    titleView = (TextView) findViewById(R.id.style_dialog_title);
	    submitButton = (Button) findViewById(R.id.style_submit_button);
	    styleGrid = (GridView) findViewById(R.id.style_grid);
	    if(getIntent()!=null){
        	uid = getIntent().getStringExtra("uid");
        	goddessUid = getIntent().getStringExtra("goddess_uid");
        }
	    // Users whose sex is "1" see "The style you like". Others see "The style he likes" and a
	    // finish label, since their ok only closes.
	    if(AppConfig.currentUser.getSex().equals("1")){
	    	titleView.setText("您喜欢的风格");
	    }else{
	    	titleView.setText("他喜欢的风格");
	    	submitButton.setText(getString(R.string.dialog_finish));
	    }
	    BaseRequestModel requestModel = new MsgToolsStyleRequestModel(uid);
        RequestExecutor.execute(requestModel, 1, handler);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {   
        // Touches that no view consumes close the dialog without submitting.
        finish();   
        return true;   
    } 
}

/*
 * Shows quick replies in a dialog-sized activity anchored to the bottom of the screen, and hands
 * the tapped reply back to its caller. Each resume issues a reply-list request. Its answer arrives
 * through onMessage and refreshes the adapter. A tapped row's name is returned as the "reply"
 * extra with RESULT_OK. Every closing path goes through finish, which applies the slide animation.
 */
package com.elbevel.handsome.chat.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.request.BaseRequestModel;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.model.IdNameModelItem;
import com.elbevel.handsome.model.tools.request.MsgToolsReplyRequestModel;
import com.elbevel.handsome.widget.XListView;

import java.util.ArrayList;

public class QuickReplayDialog extends HsBaseActivity implements AdapterView.OnItemClickListener{
	private QuickReplayAdapter adapter;
	private XListView replyList;
	private ImageView closeButton;
	ArrayList<BaseModelItem> modelItems = new ArrayList<BaseModelItem>();
	/**
	 * The caller chooses the request code and receives the reply text in onActivityResult.
	 */
	public static void start(Activity activity,int requestCode){
		Intent intent = new Intent(activity, QuickReplayDialog.class);
		activity.startActivityForResult(intent, requestCode);
	}
	
	@Override
	protected void onMessage(int what,Request request){
		super.onMessage(what, request);
		RequestModel model = request.getParser();
		if(model instanceof MsgToolsReplyRequestModel){
			switch (what) {
			// On code 2 the fetched items replace modelItems. Codes 3 and 4 only hide the loading
			// view and keep the previous list.
			case 2:
				hideLoading();
				modelItems = ((MsgToolsReplyRequestModel)model).getModelItemList();
				if(modelItems!=null){
					adapter.notifyDataSetChanged();
				}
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
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		useLoadingView = true;
		setContentView(R.layout.quick_replay_layout);
		showLoading();
		// The window is sized from the display: on a screen 1920 pixels tall it is 1152 pixels
		// high and full width, pinned to the bottom with the content behind it dimmed by half.
		Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
	    android.view.WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
	    p.height = (int) (d.getHeight() * 0.6);   // 高度设置为屏幕的0.6
	    p.width = (int) (d.getWidth() * 1.0);  // 宽度设置为屏幕的1.0
	    p.alpha = 1.0f;      // 设置本身透明度
	    p.dimAmount = 0.5f;      // 设置黑暗度
	    getWindow().setAttributes(p);     // 设置生效
	    getWindow().setGravity(Gravity.BOTTOM); 
		closeButton = (ImageView) findViewById(R.id.edit_replay_close);
		closeButton.setOnClickListener(new EditQuickReplayClickListener(this));
		replyList = (XListView) findViewById(R.id.quick_replay_list);
        replyList.setPullLoadEnable(false);
        replyList.setPullRefreshEnable(false);
        adapter = new QuickReplayAdapter(this);
        replyList.setAdapter(adapter);
        replyList.setOnItemClickListener(this);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row view's tag must hold an IdNameModelItem; the caller receives its name, not its
		// id.
		IdNameModelItem item = (IdNameModelItem) view.getTag();
		setResult(Activity.RESULT_OK,new Intent().putExtra("reply", item.getName()));
		finish();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Fetching here rather than in onCreate reloads the list every time the activity returns
		// to the foreground.
		BaseRequestModel requestModel = new MsgToolsReplyRequestModel();
        RequestExecutor.execute(requestModel, 1, handler);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {   
        finish();   
        return true;   
    } 
}

/*
 * Shows the signed-in male user's profile as a narrow panel docked to the left edge of the screen.
 * onCreate sizes the window, fills the avatar, nickname and star icon from AppConfig.currentUser,
 * and then requests the user's counts with a BoyInfoRequestModel. The reply comes back through
 * onMessage, which fills the three count labels only when msgType is 2. Each row click in onClick
 * opens another screen. A touch that reaches the activity's own onTouchEvent closes the panel, and
 * finish adds the exit animation.
 */
package com.elbevel.handsome.main.male;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevel.base.http.Request;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.util.HashUtil;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.analytics.AnalyticsReporter;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.chat.ChatActivity;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.more.AboutActivity;
import com.elbevel.handsome.main.more.InviteActivity;
import com.elbevel.handsome.main.more.SettingActivity;
import com.elbevel.handsome.model.BoyInfoModelItem;
import com.elbevel.handsome.model.request.BoyInfoRequestModel;
import com.elbevel.handsome.widget.HeadWebImageView;

import java.util.HashMap;

/**
 * 男生个人信息弹出框
 */
public class MaleMyPageDialog extends HsBaseActivity implements View.OnClickListener {
    private RelativeLayout showLayout; 
    private HeadWebImageView avatarView;
    private TextView nameText;
    private ImageView starIcon;
    private TextView infoNumText; 
    private TextView girlNumText; 
    private TextView buyNumText; 
    private RelativeLayout fansLayout; 
    private RelativeLayout buyRecordLayout; 
    private RelativeLayout inviteLayout; 
    private RelativeLayout qaLayout; 
    private RelativeLayout aboutLayout; 
    private RelativeLayout settingLayout; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.male_my_page);

        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes(); 
        // The window height is the display height minus AppConfig.avatarSize, and on Meizu devices
        // a further 50 × density is taken off. For example, with a 1920 px display, avatarSize 200
        // and density 3, the height is 1570 on Meizu and 1720 elsewhere.
        if (isMeizuDevice()){
            params.height = (int) (display.getHeight() * 1. - AppConfig.avatarSize - 50 * AppConfig.density);
        }else{
            params.height = (int) (display.getHeight() * 1. - AppConfig.avatarSize);
        }
        // With the 0.8 width and the LEFT gravity set below, the panel hugs the left edge and
        // leaves the right fifth of the screen uncovered (1080 px wide gives 864 px).
        params.width = (int) (display.getWidth() * 0.8); // 宽度为屏幕的0.8
        params.alpha = 1.0f;
        // dimAmount 0 leaves whatever is behind the panel undimmed, and alpha 1 keeps the panel
        // fully opaque.
        params.dimAmount = 0.0f;
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.LEFT);

        initViews();
        // The views must exist before this request, because its reply is handled in onMessage and
        // writes straight into the count text views.
        RequestExecutor.execute(new BoyInfoRequestModel(AppConfig.userToken), 1, handler);
        
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();

	}
	
    /* (non-Javadoc)
     * @see android.app.Activity#onTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {// 触摸外部退出浮动窗
        // The event is consumed after closing, so a single touch that no child view handles
        // dismisses the panel through the animated finish below.
        finish();
        return true;
    }
	
    private void initViews() {
    	
    	showLayout = (RelativeLayout)findViewById(R.id.male_page_show_rl);
    	showLayout.setOnClickListener(this);
    	avatarView = (HeadWebImageView)findViewById(R.id.male_page_img);
    	avatarView.setOnClickListener(this);
    	// The avatar URL and the "-w150" part are passed separately to HeadWebImageView.
    	avatarView.setImageUrlParts(AppConfig.currentUser.getAvatar(), "-w150");
    	nameText = (TextView)findViewById(R.id.male_page_name);
    	nameText.setText(AppConfig.currentUser.getNickname());
    	starIcon = (ImageView)findViewById(R.id.male_page_star);
        // The star drawable is looked up by name at runtime. For example, star 3 resolves to
        // icon_male_star_3, and getIdentifier returns 0 when no drawable has that name.
        int resId = getResources().getIdentifier("icon_male_star_" + AppConfig.currentUser.getStar(), "drawable", getApplication().getPackageName());
    	starIcon.setImageResource(resId);
    	// These three labels stay at their layout text until the BoyInfoRequestModel reply
    	// arrives.
    	infoNumText = (TextView)findViewById(R.id.male_page_info);
    	girlNumText = (TextView)findViewById(R.id.male_page_girl);
    	buyNumText = (TextView)findViewById(R.id.male_page_buy);
    	
    	fansLayout = (RelativeLayout)findViewById(R.id.male_page_fans_rl);
    	fansLayout.setOnClickListener(this);
    	buyRecordLayout = (RelativeLayout)findViewById(R.id.male_page_buyrecord_rl);
    	buyRecordLayout.setOnClickListener(this);
    	inviteLayout = (RelativeLayout)findViewById(R.id.male_page_invite_rl);
    	inviteLayout.setOnClickListener(this);
    	settingLayout = (RelativeLayout)findViewById(R.id.male_page_setting_rl);
    	settingLayout.setOnClickListener(this);
    	aboutLayout = (RelativeLayout)findViewById(R.id.male_page_about_rl);
    	aboutLayout.setOnClickListener(this);
    	qaLayout = (RelativeLayout)findViewById(R.id.male_page_qa_rl);
    	qaLayout.setOnClickListener(this);
    }
	
    @Override
    protected void onMessage(int msgType, Request request) {
        super.onMessage(msgType, request);
        // Other requests may report through the same handler, so the reply is matched by the type
        // of its parser model.
        RequestModel rm = request.getParser();
        if (rm instanceof BoyInfoRequestModel) {
            switch (msgType) {
            case 2:
            	BoyInfoModelItem boyInfo = ((BoyInfoRequestModel) rm).getmItem();
            	// For example, an info_num of 80 shows as the frag_male_info string followed by
            	// "80%", while the buy and girl counts are wrapped in parentheses, such as "(5)".
            	infoNumText.setText(getString(R.string.frag_male_info) + boyInfo.getInfo_num() + "%");
            	buyNumText.setText("(" + boyInfo.getBuy_num() + ")");
            	girlNumText.setText("(" + boyInfo.getGirl_num() + ")");
                break;
            }
        }
    }
    
    public void cancel(View v){
    	
    	finish();
    }
    
    /* (non-Javadoc)
     * @see android.app.Activity#finish()
     */
    @Override
    public void finish() {
    	super.finish();
    	// super.finish runs first and the transition override follows it, so every close path,
    	// whether touch, cancel or back, uses the zoom_enter/activity_exit pair.
    	overridePendingTransition(R.anim.zoom_enter, R.anim.activity_exit);
    }
    

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.male_page_show_rl:
			MaleShowActivity.start(this, AppConfig.userToken);
			break;
		case R.id.male_page_fans_rl:
			// The fans screen is opened for the current user's token, with an empty string and "1"
			// as its two extra arguments.
			MaleFansActivity.start((Context) this, AppConfig.userToken, "", "1");
			break;
		case R.id.male_page_buyrecord_rl:
			startActivity(new Intent(this, BuyRecordActivity.class).putExtra("boyid", AppConfig.currentUser.getUid()));
			break;
		case R.id.male_page_invite_rl:
			startActivity(new Intent(this, InviteActivity.class));
            AnalyticsReporter.getInstance().onEvent(this, "more_invite_click", new HashMap<String, String>());
			break;
		case R.id.male_page_qa_rl:
			// The chat target uid is cut from the lower-cased hash of the fixed id. A digest of 32
			// or more characters yields the 16 characters at indexes 8 to 23, and a shorter one is
			// cut from index 8 to its end.
			String targetUid = new HashUtil().hash("101411").toLowerCase();
		    // 取哈希值的第8到第24位
		    targetUid = targetUid.substring(8, targetUid.length() > 24 ? 24 : targetUid.length());
		    ChatActivity.startChat(this, targetUid, "101411", "Support", "http://cdn.example/fetch/20150904201826196709.jpg", 3);
            AnalyticsReporter.getInstance().onEvent(this, "more_qa_click", new HashMap<String, String>());
			break;
		case R.id.male_page_about_rl:
			startActivity(new Intent(this, AboutActivity.class));
            AnalyticsReporter.getInstance().onEvent(this, "more_about_click", new HashMap<String, String>());
			break;
		case R.id.male_page_setting_rl:
			startActivity(new Intent(this, SettingActivity.class));
			break;
		default:
			break;
		}
		
	}
    
}

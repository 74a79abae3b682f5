/*
 * Shows the signed-in user's own page as a panel docked to the left of the screen, with summary
 * numbers, tags and links to other screens. onCreate sizes the window and fills name, avatar and
 * star icon from AppConfig.currentUser at once, then requests the user details. onMessage stores
 * the returned item in userItem, and fillData draws the numbers, progress bar, tags and badges
 * from it. Clicks go through onClick by view id, and those that need userItem do nothing until it
 * has arrived. Any touch that reaches the activity itself closes it, and every close plays the
 * same exit animation.
 */
package com.elbevel.handsome.main.goddess;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.base.util.HashUtil;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.analytics.AnalyticsReporter;
import com.elbevel.handsome.chat.ChatActivity;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.male.MaleFansActivity;
import com.elbevel.handsome.main.more.AboutActivity;
import com.elbevel.handsome.main.more.InviteActivity;
import com.elbevel.handsome.main.more.SettingActivity;
import com.elbevel.handsome.model.NsUserModelItem;
import com.elbevel.handsome.model.request.NsUserRequestModel;
import com.elbevel.handsome.web.WebViewActivity;
import com.elbevel.handsome.widget.HeadWebImageView;
import com.elbevel.handsome.widget.TagTextView;

import java.util.HashMap;

public class NsMyPageDialog extends HsBaseActivity implements View.OnClickListener{

	private RelativeLayout goddessLayout;
	private HeadWebImageView avatarView;
	private TextView nicknameText;
	private ImageView genderIcon;
	private ImageView newOrderIcon;
	private TextView rankText;
	private TextView pointText;
	private TextView fansText;
	private RelativeLayout headerLayout;
	private RelativeLayout webLayout;
	private TagTextView tag1Text;
	private TagTextView tag2Text;
	private NsUserModelItem userItem;
	private RelativeLayout fansLayout;
	private RelativeLayout inviteLayout;
	private RelativeLayout qaLayout;
	private RelativeLayout aboutLayout;
	private RelativeLayout settingLayout;
	private TextView progressView;
	private TextView multipleText;
	private TextView messageText;
	private TextView contentText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_ns_mypage);
		
		Display display = getWindowManager().getDefaultDisplay();
		Window window = getWindow();
		WindowManager.LayoutParams wlp = window.getAttributes();
		// Height is the display height minus AppConfig.avatarSize, and 50 dp less again when the
		// device check returns true. A 1920 px display with avatarSize 150 and density 3 gives
		// 1770 px, or 1620 px on such a device.
		if (isMeizuDevice()) {
			wlp.height = (int) (display.getHeight() * 1.0 - AppConfig.avatarSize
					- 50 * AppConfig.density);
		} else {
			wlp.height = (int) (display.getHeight() * 1.0 - AppConfig.avatarSize);
		}
		// The panel takes 80% of the width, is fully opaque and leaves the screen behind undimmed;
		// left gravity docks it to that edge.
		wlp.width = (int) (display.getWidth() * 0.8);
		wlp.alpha = 1.0f;
		wlp.dimAmount = 0.0f;
		window.setAttributes(wlp);
		window.setGravity(Gravity.LEFT);
		initViews();
		RequestExecutor.execute(new NsUserRequestModel(), 1, handler);
	}
	
	private void initViews() {
		goddessLayout = (RelativeLayout) findViewById(R.id.ns_mypage_layout);
		avatarView = (HeadWebImageView) findViewById(R.id.my_page_head_image);
		goddessLayout.setOnClickListener(this);
		avatarView.setImageUrlParts(AppConfig.currentUser.getAvatar(), "-w150");
		nicknameText = (TextView) findViewById(R.id.my_page_nickname_text);
		nicknameText.setText(AppConfig.currentUser.getNickname());
		
		tag1Text = (TagTextView) findViewById(R.id.my_page_tag1_text);
		tag2Text = (TagTextView) findViewById(R.id.my_page_tag2_text);
		newOrderIcon = (ImageView) findViewById(R.id.my_page_new_order_icon);
		
		genderIcon = (ImageView) findViewById(R.id.my_page_gender_icon);
		// Looks the star icon up by name, so star 3 gives the drawable icon_female_star_3;
		// getIdentifier returns 0 when no such drawable exists.
		int id = getResources().getIdentifier("icon_female_star_" + AppConfig.currentUser.getStar(), "drawable", getApplication().getPackageName());
		genderIcon.setImageResource(id);
		rankText = (TextView) findViewById(R.id.my_page_rank_text);
		pointText = (TextView) findViewById(R.id.my_page_point_text);
		fansText = (TextView) findViewById(R.id.my_page_fans_text);
		
		multipleText = (TextView) findViewById(R.id.my_page_bazi_multiple_text);
		messageText = (TextView) findViewById(R.id.my_page_message_text);
		contentText = (TextView) findViewById(R.id.my_page_content_text);
		progressView = (TextView) findViewById(R.id.my_page_progress_text);
		
		headerLayout = (RelativeLayout) findViewById(R.id.my_page_bazi_layout);
		headerLayout.setOnClickListener(this);
		webLayout = (RelativeLayout) findViewById(R.id.my_page_popular_layout);
		webLayout.setOnClickListener(this);
		
		fansLayout = (RelativeLayout) findViewById(R.id.my_page_fans_layout);
		fansLayout.setOnClickListener(this);
		inviteLayout = (RelativeLayout) findViewById(R.id.my_page_share_layout);
		inviteLayout.setOnClickListener(this);
		settingLayout = (RelativeLayout) findViewById(R.id.my_page_setting_layout);
		settingLayout.setOnClickListener(this);
		aboutLayout = (RelativeLayout) findViewById(R.id.my_page_about_layout);
		aboutLayout.setOnClickListener(this);
		qaLayout = (RelativeLayout) findViewById(R.id.my_page_qa_layout);
		qaLayout.setOnClickListener(this);
	}

	private void fillData() {
		
		multipleText.setText("X"+userItem.getMultiple());
		messageText.setText(userItem.getMsg());
		contentText.setText(userItem.getContent());
		
		// Bar width in dp is 60 plus percentage × 185 / 100 in integer math, so 0% gives 60, 40%
		// gives 134 and 100% gives 245, then scaled by density. getPercentage must hold a plain
		// integer, since Integer.parseInt throws on anything else.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) ((60 + Integer.parseInt(userItem.getPercentage()) * 185 / 100) * AppConfig.density),
				(int) (50 * AppConfig.density));
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		lp.setMargins((int) (5 * AppConfig.density), 0, 0, 0);
		progressView.setLayoutParams(lp);	//设置进度条
		progressView.invalidate();
		
		rankText.setText(getString(R.string.my_page_rank_text) + userItem.getInfo_num() + "%");
		pointText.setText("(" + userItem.getPoint() + ")");
		fansText.setText("(" + userItem.getFansNum() + ")");
		
		// With no tags both labels are hidden, with one tag only the second is hidden, and from
		// two on only the first two are shown.
		if (userItem.getTags().length > 0) {
			tag1Text.setText(userItem.getTags()[0]);
			if (userItem.getTags().length > 1) {
				tag2Text.setText(userItem.getTags()[1]);
			} else{
				tag2Text.setVisibility(View.GONE);
			}
		} else {
			tag1Text.setVisibility(View.GONE);
			tag2Text.setVisibility(View.GONE);
		}
		// The new-order icon is only ever shown here, never hidden, so its starting visibility
		// comes from the layout.
		if (userItem.isFlag_new_order()) {
			newOrderIcon.setVisibility(View.VISIBLE);
		}
		if (userItem.isFlag_vip()) {
			// setCompoundDrawables draws with the drawable's own bounds, so they are set to its
			// minimum size first; zero bounds would leave the badge invisible.
			Drawable drawable= getResources().getDrawable(R.drawable.v);
	        drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight()); 
	        nicknameText.setCompoundDrawables(drawable, null, null, null); 
		}
	}
	
	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);
		RequestModel model = request.getParser();
		if (model instanceof NsUserRequestModel) {
			switch (what) {
			// Only case 2 touches userItem, and a null item leaves the views as initViews set
			// them; cases 3 and 4 only drop the loading view.
			case 2:
				hideLoading();
				userItem = ((NsUserRequestModel) model).getmItem();
				if (userItem != null) {
					fillData();
				}
				break;
			case 3:
			case 4:
                hideLoading();
				break;
			}
		}
	}

	/**
	 * Takes a View so it can be hooked up as a click handler; it simply closes the panel.
	 */
	public void cancel(View view) {
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.dialog_none, R.anim.dialog_close);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ns_mypage_layout:
			GoddesShowActivity.start(NsMyPageDialog.this, AppConfig.userToken);
			break;
		case R.id.my_page_fans_layout:
			if (userItem != null) {
				MaleFansActivity.start((Context) NsMyPageDialog.this, userItem.getUid(), userItem.getNickname() , "0");
			}
			break;
		// Both layouts open the same web link, titled with the popular-page text; before userItem
		// loads, the tap is ignored.
		case R.id.my_page_bazi_layout:
		case R.id.my_page_popular_layout:
			if (userItem != null) {
				WebViewActivity.start(NsMyPageDialog.this, userItem.getLinkwebview(), getString(R.string.my_page_popular_text));
			}
			break;
		// Invite, help chat and about each log an analytics event with an empty map; settings logs
		// none.
		case R.id.my_page_share_layout:
			startActivity(new Intent(NsMyPageDialog.this, InviteActivity.class));
			AnalyticsReporter.getInstance().onEvent(NsMyPageDialog.this, "more_invite_click", new HashMap<String, String>());
			break;
		case R.id.my_page_qa_layout:
			// The chat partner id is the lower-cased hash of "31" cut to characters 8 through 23,
			// or to its end if shorter, so a 32-character hash yields 16 characters.
			HashUtil fid = new HashUtil();
			String guuid = fid.hash("31").toLowerCase();
			String friendid = guuid.substring(8, guuid.length()<=24?guuid.length():24);
			String name = "小帅(客服大叔)";
			ChatActivity.startChat(NsMyPageDialog.this, friendid, "31", name, 
					"http://images.example/fetch/20150716145234298100.jpg",3);
			AnalyticsReporter.getInstance().onEvent(NsMyPageDialog.this, "more_qa_click", new HashMap<String, String>());
			break;
		case R.id.my_page_about_layout:
			startActivity(new Intent(NsMyPageDialog.this, AboutActivity.class));
			AnalyticsReporter.getInstance().onEvent(NsMyPageDialog.this, "more_about_click", new HashMap<String, String>());
			break;
		case R.id.my_page_setting_layout:
			startActivity(new Intent(NsMyPageDialog.this, SettingActivity.class));
			break;
		}
	}
}

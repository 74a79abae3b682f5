/*
 * Shows a narrow window pinned to the right with a person's avatar, nickname and weather text over
 * three pages: tools, gallery and record. Each page is the decor view of a child activity started
 * through a LocalActivityManager. A TabHost offers a matching tab for each page, and the pager and
 * tab listeners receive this activity. Lifecycle calls are forwarded to the manager so the child
 * activities follow this one. Results from activities launched here close the window and are
 * passed back to the caller.
 */
package com.elbevel.handsome.chat.tools;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.ReportActivity;
import com.elbevel.handsome.main.goddess.ChooseProductActivity;
import com.elbevel.handsome.main.male.MaleShowActivity;
import com.elbevel.handsome.widget.HeadWebImageView;
import com.elbevel.handsome.widget.viewpager.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

public class MaleInfoDialog extends HsBaseActivity implements View.OnClickListener {

	Context context = null;
	LocalActivityManager activityManager = null;
	TabHost tabHost = null;
	ViewPagerCompat viewPager = null;
	List<View> pageViews;
	int currentTab = 0;
	/**
	 * Static, so the id from the most recently created instance is the value every reader of the
	 * field sees.
	 */
	public static String boyId = "";

	private HeadWebImageView headImage;
	private TextView nicknameView,weatherView, reportButton;
	private Button chooseProductButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.male_info);
		
		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams params = getWindow().getAttributes();
		if (isMeizuDevice()) {
			// Height is the display height minus the avatar size, and another 50 dp less on Meizu
			// devices. Width is 80% of the display, so a 1080 px wide display gives 864 px.
			params.height = (int) (display.getHeight()*1.0 - AppConfig.avatarSize - 50 * AppConfig.density);
		} else {
			params.height = (int) (display.getHeight()*1.0 - AppConfig.avatarSize);
		}
		params.width = (int) (display.getWidth() * 0.8);
		params.alpha = 1.0f;
		params.dimAmount = 0.3f;
		getWindow().setAttributes(params);
		getWindow().setGravity(Gravity.RIGHT);
		
		pageViews = new ArrayList<View>();
		// Single mode: the manager keeps only one child activity resumed at a time.
		activityManager = new LocalActivityManager(this, true);
		// The manager must receive create before any child activity is started in initViews.
		activityManager.dispatchCreate(savedInstanceState);

		boyId = getIntent().getStringExtra("boyid");
		// With an empty boyid no views are bound, and viewPager and tabHost stay null.
		if (!TextUtils.isEmpty(boyId)) {
			initViews();
			viewPager.setCurrentItem(currentTab);
		}

	}

	/**
	 * Starts or reuses the child activity registered under tag and returns its window's decor
	 * view, which becomes a pager page.
	 */
	private View startTabActivity(String tag, Intent intent) {
		Window window = activityManager.startActivity(tag, intent);
		View view = window.getDecorView();
		return view;
	}

	/**
	 * Requires an Activity so the result can come back. initViews reads the nickname, avatar and
	 * weather extras.
	 */
	public static void start(Activity context, String boyid, String nickname, String avatar,String weather,int requestCode) {
		Intent intent = new Intent(context, MaleInfoDialog.class);
		intent.putExtra("boyid", boyid);
		intent.putExtra("nickname", nickname);
		intent.putExtra("avatar", avatar);
		intent.putExtra("weather", weather);
		context.startActivityForResult(intent, requestCode);
	}
	
	private void initViews() {
		headImage = (HeadWebImageView) findViewById(R.id.avatar);
		headImage.setOnClickListener(this);
		reportButton = (TextView) findViewById(R.id.btn_report);
		reportButton.setOnClickListener(this);
		headImage.setImageUrlParts(getIntent().getStringExtra("avatar"),"-w150");
		nicknameView = (TextView) findViewById(R.id.nickname);
		nicknameView.setText(getIntent().getStringExtra("nickname"));
		weatherView = (TextView) findViewById(R.id.boy_weather);
		weatherView.setText(getIntent().getStringExtra("weather"));
		chooseProductButton = (Button) findViewById(R.id.btn_choose_product);
		chooseProductButton.setOnClickListener(this);
		context = this;
		viewPager = (ViewPagerCompat) findViewById(R.id.pager);

		Intent toolsIntent = new Intent(context, MaleInfoTabTools.class);
		toolsIntent.putExtra("boyid", boyId);
		// Pages are added in the order tools, gallery, record, matching the order the tabs are
		// added below.
		pageViews.add(startTabActivity("tools", toolsIntent));
		
		Intent galleryIntent = new Intent(context, MaleInfoTabGallery.class);
		galleryIntent.putExtra("boyid", boyId);
		pageViews.add(startTabActivity("gallery", galleryIntent));
		
		Intent recordIntent = new Intent(context, MaleInfoTabRecord.class);
		recordIntent.putExtra("boyid", boyId);
		pageViews.add(startTabActivity("record", recordIntent));

		tabHost = (TabHost) findViewById(R.id.menu_tab);
		tabHost.setup();
		// The Activity-manager setup is needed because the gallery tab takes an Intent as its
		// content.
		tabHost.setup(activityManager);

		// 工具
		RelativeLayout rl = (RelativeLayout) LayoutInflater.from(MaleInfoDialog.this).inflate(R.layout.item_male_info_tab, null);
		TextView tv = (TextView) rl.findViewById(R.id.tab_text);
		ImageView iv = (ImageView) rl.findViewById(R.id.tab_icon);
		tv.setTextColor(Color.WHITE);
		tv.setText("工具");
		iv.setImageResource(R.drawable.btn_male_tool_info);
		
		// 相册
		RelativeLayout rl2 = (RelativeLayout) LayoutInflater.from(MaleInfoDialog.this).inflate(R.layout.item_male_info_tab, null);
		TextView tv2 = (TextView) rl2.findViewById(R.id.tab_text);
		ImageView iv2 = (ImageView) rl2.findViewById(R.id.tab_icon);
		tv2.setText("相册");
		iv2.setImageResource(R.drawable.btn_male_photo_alubm);
		// 统计
		RelativeLayout rl3 = (RelativeLayout) LayoutInflater.from(MaleInfoDialog.this).inflate(R.layout.item_male_info_tab, null);
		TextView tv3 = (TextView) rl3.findViewById(R.id.tab_text);
		ImageView iv3 = (ImageView) rl3.findViewById(R.id.tab_icon);
		tv3.setText("统计");
		iv3.setImageResource(R.drawable.btn_male_statistics);

		// Tool and record tabs get a placeholder content view; their real views are the pager
		// pages.
		Intent nullIntent = new Intent(context, EmptyActivity.class);
		TabHost.TabContentFactory emptyContent = new TabHost.TabContentFactory() {
			@Override
			public View createTabContent(String tag) {
				return new View(MaleInfoDialog.this);
			}
		};

		tabHost.addTab(tabHost.newTabSpec("tools").setIndicator(rl)
				.setContent(emptyContent));
		// Uses the same "gallery" tag that was given to startTabActivity for the gallery page.
		tabHost.addTab(tabHost.newTabSpec("gallery").setIndicator(rl2)
				.setContent(galleryIntent));
		tabHost.addTab(tabHost.newTabSpec("record").setIndicator(rl3)
				.setContent(emptyContent));

		viewPager.setAdapter(new MaleInfoPagerAdapter(this, pageViews));
		viewPager.setOnPageChangeListener(new MaleInfoPageListener(this));
		tabHost.setOnTabChangedListener(new MaleInfoTabChangeListener(this));
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Any touch that reaches the activity itself, rather than being consumed by a view, closes the
	 * window.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}
	
	public void cancel(View view) {
		finish();
	}

	/**
	 * Sets the exit animation after finishing, so it applies to this close.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.do_nothing, R.anim.hold);
	}

	@Override
	protected void onResume() {
		// Children are resumed before this activity's own onResume.
		activityManager.dispatchResume();
		super.onResume();
	}

	@Override
	protected void onPause() {
		boolean isFinishing = isFinishing();
		// Tells the children whether this activity is finishing so they can pause or finish
		// accordingly.
		activityManager.dispatchPause(isFinishing);
		super.onPause();
	}

	@TargetApi(17)
	@Override
	protected void onDestroy() {
		// isDestroyed() exists only from API 17, so below that the finishing flag is passed
		// instead.
		if (Build.VERSION.SDK_INT>=17) {
            activityManager.dispatchDestroy(isDestroyed());
        } else {
            activityManager.dispatchDestroy(isFinishing());
        }
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A RESULT_OK from a launched activity closes this window with result code 7 and no data.
		// Codes 9 and 10 are passed on with their data, and any other code leaves the window open.
		if (resultCode == RESULT_OK) {
			setResult(7);
			finish();
		} else if (resultCode == 9 || resultCode == 10) {
			setResult(resultCode, data);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		// Each action opens another screen for the same boyId. Choose-product also passes the
		// fixed value 3.
		switch (v.getId()) {
		case R.id.avatar :
			MaleShowActivity.start(MaleInfoDialog.this, boyId);
			break;
		case R.id.btn_report:
			ReportActivity.start(MaleInfoDialog.this, boyId);
			break;
		case R.id.btn_choose_product:
			ChooseProductActivity.start(MaleInfoDialog.this, boyId,3);
			break;

		default:
			break;
		}
	}
	
}

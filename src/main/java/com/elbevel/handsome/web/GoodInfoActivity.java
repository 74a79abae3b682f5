/*
 * Shows a URL in a WebView inside a window shorter than the screen, and closes the window when the
 * user taps the page. onCreate sizes the window and reads the url extra. Only when that extra is
 * non-empty does it wire the views: GoodInfoTouchListener records touch-down points in downX/downY
 * and finishes on a tap, and GoodInfoReloadListener hides the overlay and reloads. finish plays a
 * bottom push animation.
 */
package com.elbevel.handsome.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.config.AppConfig;

public class GoodInfoActivity extends HsBaseActivity {
	private String url;
	
	private boolean overlayShown = false;
	HsWebView webView;
	private RelativeLayout overlay;
	
	public static void start(Activity context, String url) {
		Intent intent = new Intent();
		intent.setClass(context, GoodInfoActivity.class);
		intent.putExtra("url", url);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	
	final void hideOverlay() {
		overlay.setVisibility(View.GONE);
		overlayShown = false;
	}
	
	private void initViews() {
		webView = (HsWebView) findViewById(R.id.webView);
		overlay = (RelativeLayout) findViewById(R.id.overlay);
		overlay.setOnClickListener(new GoodInfoReloadListener(this));
		webView.setTouchDownListener(new GoodInfoTouchListener(this));
		webView.loadUrl(url);
	}
	
	@Override
	public void finish() {
		super.finish();
		this.overridePendingTransition(R.anim.anim_push_bottom_in,R.anim.anim_push_bottom_out);
	}
	
	/**
	 * Touch-down coordinates in view pixels, written and read by GoodInfoTouchListener to tell a
	 * tap from a drag.
	 */
	int downX, downY;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_good_info);
		Display screen = this.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		if (isMeizuDevice()) {
			// Example: screen height 1920, avatarSize 200 and density 3 give 1920 - 200 - 150 =
			// 1570 here, against 1720 in the else branch.
			lp.height = (int) (screen.getHeight() * 1.0 - AppConfig.avatarSize - 50.0f * AppConfig.density);
		} else {
			lp.height = (int)(screen.getHeight() * 1.0 - AppConfig.avatarSize);
		}
		lp.width = (int) (screen.getWidth() * 1.0);
		lp.alpha = 1.0f;
		lp.dimAmount = 0.5f;
		this.getWindow().setAttributes(lp);
		url = getIntent().getStringExtra("url");
		if (!TextUtils.isEmpty(url)) {
			initViews();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}

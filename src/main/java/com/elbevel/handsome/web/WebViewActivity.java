/*
 * In-app browser. onCreate reads the extras set by the start methods and, only when the url is
 * non-empty, builds the toolbar, error layout and HsWebView and loads the page. WebPageListener,
 * TitleUpdateListener and the click listener classes reach back into its package fields to update
 * the UI, and call reportPayment, handleSplashUrl and handleShareUrl for each URL the page
 * navigates to. dispatchTouchEvent widens the back and forward targets, and share() opens a share
 * dialog built from the share extras.
 */
package com.elbevel.handsome.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.request.TbOrderCountRequestModel;
import com.elbevel.handsome.router.DeepLinkRouter;
import com.elbevel.handsome.share.ShareCallback;
import com.elbevel.handsome.share.ShareContent;
import com.elbevel.handsome.share.ShareUtil;

public class WebViewActivity extends HsBaseActivity implements View.OnClickListener {
	TextView titleView;
	private TextView shareButton;
	private ImageButton backButton;
	private String title ;
	private String url;
	Button refreshButton, goBackButton;
	private Button goForwardButton;
	private View toolbar;
	private String nsid;
	private String gid;
	String pageTitle;
	/**
	 * pageLoaded is true from onPageFinished until the next onPageStarted; loadError is set by
	 * onReceivedError and cleared only by clearLoadError.
	 */
	boolean pageLoaded, loadError = false;
	RelativeLayout errorLayout;
	
	private String shareTitle;
	private String shareInfo;
	private String shareImg;
	private String shareLink;
	
	private boolean resumed;
	HsWebView webView;
	/**
	 * Enlarged touch areas for the back and forward buttons, built on the first ACTION_UP and kept
	 * afterwards.
	 */
	private Rect leftHitRect, rightHitRect;
	ProgressBar progressBar;
	/**
	 * The last URL the page navigated to in the web view, starting with the url extra.
	 */
	String currentUrl;
	
	private PageListener pageListener = new WebPageListener(this);
	
	public static void start(Activity context, String url, String title) {
		Intent intent = new Intent();
		intent.setClass(context, WebViewActivity.class);
		intent.putExtra("url", url);
		// Null titles become empty strings before they reach titleView.
		intent.putExtra("title", title == null ? "" : title);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	
	public static void startWithIds(Activity context, String url, String title, String gid, String nsid) {
		Intent intent = new Intent();
		intent.setClass(context, WebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title == null ? "" : title);
		intent.putExtra("nsid", nsid);
		intent.putExtra("gid", gid);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	
	/**
	 * The share extras are read in onCreate; a null or empty share title hides the share button in
	 * initViews.
	 */
	public static void startWithShare(Activity context, String url, String title, String shareImgUrl, String
			shareTitle, String shareInfo, String shareLink) {
		Intent intent = new Intent();
		intent.setClass(context, WebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title == null ? "" : title);
		intent.putExtra("share_img", shareImgUrl);
		intent.putExtra("share_title", shareTitle);
		intent.putExtra("share_info", shareInfo);
		intent.putExtra("share_link", shareLink);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	
	/**
	 * Only URLs containing one of the two payment paths are inspected. The URL is split on '&',
	 * and each parameter containing pay_order_id sends one request with gid and nsid; the order id
	 * is the part after the first '=' and before any further '='. For example,
	 * ...&pay_order_id=123&a=b reports 123.
	 */
	final void reportPayment(String url) {
		if (url.contains("mclient.alipay.com/w/trade_pay.do?") || url.contains("mclient.alipay.com/batch_payment.do?")) {
			String[] params = url.split("&");
			for (String param : params) {
				if (param.contains("pay_order_id")) {
					String[] parts = param.split("=");
					TbOrderCountRequestModel orderCountRequest = new TbOrderCountRequestModel(gid, parts[1], "", nsid, "0", "");
					RequestExecutor.execute(orderCountRequest, 1, handler);
				}
			}
		}
	}
	
	/**
	 * Matches anywhere in the URL, and the whole URL is passed to DeepLinkRouter.
	 */
	final boolean handleSplashUrl(String url) {
		boolean handled = false;
		if (url.contains("elbevel://splash")) {
			handled = true;
			DeepLinkRouter.dispatch(WebViewActivity.this, url);
		}
		return handled;
	}
	
	/**
	 * Needs an exact match, unlike the substring test used for splash links.
	 */
	final boolean handleShareUrl(String url) {
		boolean handled = false;
		if (url.equals("objc://share")) {
			handled = true;
			share();
		}
		return handled;	
	}

	/**
	 * Only hides the error layout; the web view itself becomes visible again in onPageFinished
	 * once the reload completes.
	 */
	final void clearLoadError() {
		errorLayout.setVisibility(View.GONE);
		loadError = false;
	}
	
	private void initViews() {
		findViewById(R.id.bar);
		backButton = (ImageButton) findViewById(R.id.backButton);
		backButton.setOnClickListener(new BackClickListener(this));
		titleView = (TextView) findViewById(R.id.titleView);
		titleView.setText(title);
		shareButton = (TextView) findViewById(R.id.shareButton);
		shareButton.setOnClickListener(this);
		if (shareTitle == null || TextUtils.isEmpty(shareTitle)) {
			shareButton.setVisibility(View.GONE);
		}
		webView = (HsWebView) findViewById(R.id.webView);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		errorLayout = (RelativeLayout) findViewById(R.id.overlay);
		errorLayout.setOnClickListener(new ReloadClickListener(this));
		
		webView.setListener(pageListener);
		webView.setTitleListener(new TitleUpdateListener(this));
		
		toolbar = findViewById(R.id.toolbar);
		goBackButton = (Button) findViewById(R.id.goBackButton);
		goForwardButton = (Button) findViewById(R.id.goForwardButton);
		refreshButton = (Button) findViewById(R.id.refreshButton);
		goBackButton.setOnClickListener(new GoBackClickListener(this));
		goForwardButton.setOnClickListener(new GoForwardClickListener(this));
		refreshButton.setOnClickListener(new RefreshStopClickListener(this));
		// This replaces the BackClickListener set above, so the top back button closes the
		// activity instead of acting as the back key.
		backButton.setOnClickListener(new CloseClickListener(this));
		// currentUrl starts as the extra; WebPageListener updates it on each later navigation that
		// it lets load.
		currentUrl = url;
		webView.loadUrl(url);
	}
	
	/**
	 * Called on every page start and finish, so the arrows follow the WebView history.
	 */
	final void updateNavButtons() {
		if (webView.canGoBack()) {
			goBackButton.setEnabled(true);
		} else {
			goBackButton.setEnabled(false);
		}
		if (webView.canGoForward()) {
			goForwardButton.setEnabled(true);
		} else {
			goForwardButton.setEnabled(false);
		}
	}
	
	private void share() {
		ShareContent shareContent = new ShareContent();
		shareContent.setImageUrl(shareImg);
		shareContent.setText(shareInfo);
		shareContent.setTitle(shareTitle);
		shareContent.setUrl(shareLink);
		// shareLink serves as both the link and the title link of the shared content.
		shareContent.setTitleUrl(shareLink);
		ShareUtil.showShareDialog(this, shareContent, new ShareCallback(this));
	}
	
	/**
	 * An ACTION_UP inside a widened area clicks the matching button and is consumed without
	 * reaching the activity's views. Any other event, or an exception while testing, goes through
	 * the normal dispatch.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean dispatch = false;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_UP:
			try {
				int x = (int) ev.getRawX();
				int y = (int) ev.getRawY();
				// Widen the back/forward touch targets to the full toolbar height plus a 16dp margin
				if (leftHitRect == null) {
					int[] pos = new int[2];
					this.toolbar.getLocationInWindow(pos);
					// Example: with density 2 and goBackButton spanning 40 to 120, l = 8 and r =
					// 152, while t to b covers the toolbar from its window top to its bottom.
					int l = (int) (goBackButton.getLeft() - 16 * AppConfig.density);
					int r = (int) (goBackButton.getRight() + 16 * AppConfig.density);
					int t = pos[1];
					int b = pos[1] + toolbar.getHeight();
					leftHitRect = new Rect(l, t, r, b);
					
					l = (int) (goForwardButton.getLeft() - 16 * AppConfig.density);
					r = (int) (goForwardButton.getRight() + 16 * AppConfig.density);
					t = pos[1];
					b = pos[1] + toolbar.getHeight();
					rightHitRect = new Rect(l, t, r, b);
				}
				// Back wins where the two areas overlap, since it is tested first.
				if (leftHitRect.contains(x, y)) {
					goBackButton.performClick();
					dispatch = true;
				} else if (rightHitRect.contains(x, y)) {
					goForwardButton.performClick();
					dispatch = true;
				}
			} catch (Exception e) {
			}
			break;
		}
		if (!dispatch) {
			dispatch= super.dispatchTouchEvent(ev);
		}
		return dispatch;
	}

	@Override
	public void onClick(View view) {
		if (view == shareButton) {
			share();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		title = getIntent().getStringExtra("title");
		url = getIntent().getStringExtra("url");
		gid = getIntent().getStringExtra("gid");
		nsid = getIntent().getStringExtra("nsid");
		shareImg = getIntent().getStringExtra("share_img");
		shareInfo = getIntent().getStringExtra("share_info");
		shareTitle = getIntent().getStringExtra("share_title");
		shareLink = getIntent().getStringExtra("share_link");
		// Without a url no views are looked up, so the web view and buttons stay null.
		if (!TextUtils.isEmpty(url)) {
			initViews();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (resumed) {
			resumed = false;
		}
	}
	
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		// Every activity started through this method plays the top push transition.
		this.overridePendingTransition(R.anim.anim_push_top_in,R.anim.anim_push_top_out);
	}
}

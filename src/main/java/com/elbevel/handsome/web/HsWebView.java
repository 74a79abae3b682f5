/*
 * WebView subclass that installs HsChromeClient, HsViewClient and a download listener, enables
 * JavaScript and the wide viewport, and offers setters for the listeners those clients read
 * through package fields. It reloads when a width change leaves it taller than wide. It reports
 * touch-downs and short tap releases to an optional touch listener while still passing every event
 * on to WebView.
 */
package com.elbevel.handsome.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class HsWebView extends WebView {
	Context context;
	/**
	 * Both clients are created during field initialization, before the constructor body runs
	 * initWebView, so they already exist when initWebView installs them.
	 */
	private WebChromeClient chromeClient = new HsChromeClient(this);
	private WebViewClient viewClient = new HsViewClient(this);
	PageListener pageListener;
	TitleListener titleListener;
	private View.OnTouchListener touchDownListener;
	private int touchDownX, touchDownY;
	
	public HsWebView(Context context) {
		super(context);
		this.context = context;
		initWebView();
	}
	
	public HsWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initWebView();
	}
	
	private void initWebView() {
		this.setWebChromeClient(chromeClient);
		this.setWebViewClient(viewClient);
		this.setDownloadListener(
			new HsDownloadListener(this)
		);
		WebSettings settings = this.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Zero widths are skipped, so the first layout never triggers a reload; 1280x720 to
		// 720x1280 reloads, while 720x1280 to 1280x720 does not.
		if (w > 0 && oldw > 0 && w != oldw) {
			if (w < h) {
				this.reload();
			}
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (touchDownListener != null) {
				touchDownListener.onTouch(this, event);
			}
			touchDownX = (int) event.getX();
			touchDownY = (int) event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - touchDownX) < 10 && Math.abs(event.getY() - touchDownY) < 10 && touchDownListener != null) {
			touchDownListener.onTouch(this, event);
		}
		return super.onTouchEvent(event);
	}
	
	public void setListener(PageListener pageListener) {
		this.pageListener = pageListener;
	}
	
	public void setTitleListener(TitleListener titleListener) {
		this.titleListener = titleListener;
	}
	
	public void setTouchDownListener(View.OnTouchListener listener) {
		this.touchDownListener = listener;
	}
}

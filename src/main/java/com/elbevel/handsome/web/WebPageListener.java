/*
 * Drives WebViewActivity's UI from page events. The refresh button's image and pageLoaded switch
 * between the loading and finished states, and the progress bar hides at 100. Errors replace the
 * page with the error layout. Each URL passes through payment reporting and the splash and share
 * handlers before it is loaded.
 */
package com.elbevel.handsome.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.elbevel.handsome.R;

class WebPageListener implements PageListener {
  final WebViewActivity activity;

  WebPageListener(WebViewActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onPageStarted(WebView view) {
    activity.pageLoaded = false;
    activity.refreshButton.setBackgroundResource(R.drawable.selector_refresh);
    activity.updateNavButtons();
  }
  
  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    activity.progressBar.setProgress(newProgress);
    // A newProgress of 100 hides the bar; any lower value shows it again.
    if (newProgress >= 100) {
      activity.progressBar.setVisibility(View.GONE);
    } else {
      activity.progressBar.setVisibility(View.VISIBLE);
    }
  }
  
  @Override
  public void onReceivedError(WebView view, int errorCode, String description,
      String failingUrl) {
    // loadError stays true until clearLoadError, which keeps the web view hidden even after
    // onPageFinished.
    activity.loadError = true;
    activity.progressBar.setVisibility(View.GONE);
    activity.webView.setVisibility(View.GONE);
    activity.errorLayout.setVisibility(View.VISIBLE);
    Toast.makeText(activity, "网络不给力~", Toast.LENGTH_SHORT).show();
  }
  
  @Override
  public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    // A download started from the first page, with nothing to go back to, closes the activity.
    if (!activity.webView.canGoBack()) {
      activity.finish();
    }
  }
  
  @Override
  public boolean shouldOverrideUrl(WebView view, String url) {
    boolean override = true;
    activity.reportPayment(url);
    // Every URL is checked for payment reporting first; splash and share URLs are handled in the
    // app and are not loaded.
    if (activity.handleSplashUrl(url) || activity.handleShareUrl(url)) {
      override = true;
    } else {
      activity.currentUrl = url;
      activity.goBackButton.setEnabled(true);
      override = false;
    }
    return override;
  }
  
  @Override
  public void onPageFinished(WebView view) {
    // Shows the view hidden by onReceivedError again only when no error is pending, which happens
    // after clearLoadError has run.
    if (!activity.loadError && activity.webView.getVisibility() == View.GONE) {
      activity.webView.setVisibility(View.VISIBLE);
    }
    activity.pageLoaded = true;
    activity.refreshButton.setBackgroundResource(R.drawable.selector_refresh_stop);
    activity.updateNavButtons();
    activity.progressBar.setVisibility(View.GONE);
  }
  
}

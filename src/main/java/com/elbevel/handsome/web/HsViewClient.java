/*
 * Relays page start, finish and error callbacks to the HsWebView's PageListener, ignoring them
 * when none is set, and lets that listener decide how URLs are loaded.
 */
package com.elbevel.handsome.web;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class HsViewClient extends WebViewClient {
  final HsWebView webView;

  HsViewClient(HsWebView webView) {
    this.webView = webView;
  }
  
  @Override
  public void onPageFinished(WebView view, String url) {
    if (webView.pageListener != null) {
      webView.pageListener.onPageFinished(webView);
    }
  }
  
  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    if (webView.pageListener != null) {
      webView.pageListener.onPageStarted(webView);
    }
  }
  
  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    if (webView.pageListener != null) {
      webView.pageListener.onReceivedError(view, errorCode, description, failingUrl);
    }
  }
  
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    boolean override = false;
    if (webView.pageListener != null) {
      override = webView.pageListener.shouldOverrideUrl(webView, url);
    }
    // Returning true keeps WebView from loading on its own, so the URL is loaded here instead
    // unless the listener claimed it; with no listener set, every URL loads in this view.
    if (!override) {
      view.loadUrl(url);
    }
    return true;
  }
  
}

/*
 * Forwards WebChromeClient progress and title events to the HsWebView's page and title listeners,
 * passing the HsWebView itself and skipping any listener that is not set.
 */
package com.elbevel.handsome.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class HsChromeClient extends WebChromeClient {
  final HsWebView webView;

  HsChromeClient(HsWebView webView) {
    this.webView = webView;
  }
  
  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    if (webView.pageListener != null) {
      webView.pageListener.onProgressChanged(webView, newProgress);
    }
  }
  
  @Override
  public void onReceivedTitle(WebView view, String title) {
    if (webView.titleListener != null) {
      webView.titleListener.onTitleReceived(webView, title);
    }
  }
  
}

/*
 * Callbacks a page owner implements to follow loading, errors and downloads; shouldOverrideUrl
 * returns true when it handled a URL itself, so the view skips loading it.
 */
package com.elbevel.handsome.web;

import android.webkit.WebView;

public interface PageListener {
  void onPageStarted(WebView view);
  void onProgressChanged(WebView view, int newProgress);
  void onReceivedError(WebView view, int errorCode, String description, String failingUrl);
  void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
  boolean shouldOverrideUrl(WebView view, String url);
  void onPageFinished(WebView view);
}

/*
 * One button that acts on pageLoaded: after a page finishes it clears the error and reloads, and
 * while a page is loading it stops the load; exceptions are swallowed.
 */
package com.elbevel.handsome.web;

import android.view.View;

class RefreshStopClickListener implements View.OnClickListener {
  final WebViewActivity activity;

  RefreshStopClickListener(WebViewActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v) {
    try {
      if (activity.pageLoaded) {
        activity.clearLoadError();
        activity.webView.reload();
      } else {
        activity.webView.stopLoading();
      }
    } catch (Exception e) {
    }
  }
  
}

/*
 * Click handler that steps the activity's web view one page forward, clearing the error overlay
 * first; it is ignored when there is no forward history.
 */
package com.elbevel.handsome.web;

import android.view.View;

class GoForwardClickListener implements View.OnClickListener {
  final WebViewActivity activity;

  GoForwardClickListener(WebViewActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v) {
    if (activity.webView.canGoForward()) {
      activity.clearLoadError();
      activity.webView.goForward();
    }
  }
  
}

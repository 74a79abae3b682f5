/*
 * Click handler that steps the activity's web view one page back, clearing any load error first;
 * it does nothing when there is no back history.
 */
package com.elbevel.handsome.web;

import android.view.View;

class GoBackClickListener implements View.OnClickListener {
  final WebViewActivity activity;

  GoBackClickListener(WebViewActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v) {
    if (activity.webView.canGoBack()) {
      activity.clearLoadError();
      activity.webView.goBack();
    }
  }
  
}

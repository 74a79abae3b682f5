/*
 * Click handler for the error layout: it hides the layout, resets loadError and reloads the
 * current page.
 */
package com.elbevel.handsome.web;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
  final WebViewActivity activity;

  ReloadClickListener(WebViewActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v) {
    activity.clearLoadError();
    activity.webView.reload();
  }
  
}

/*
 * Click handler that finishes the owning WebViewActivity, closing the screen whatever the web
 * history holds.
 */
package com.elbevel.handsome.web;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
  final WebViewActivity activity;

  CloseClickListener(WebViewActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v) {
    activity.finish();
  }
  
}

/*
 * Click handler that makes a button act like the system back key on the owning WebViewActivity.
 */
package com.elbevel.handsome.web;

import android.view.View;

class BackClickListener implements View.OnClickListener {
  final WebViewActivity activity;

  BackClickListener(WebViewActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v) {
    activity.onBackPressed();
  }
  
}

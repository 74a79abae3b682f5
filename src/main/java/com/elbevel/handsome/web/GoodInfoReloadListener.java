/*
 * Click handler for the overlay that hides it through hideOverlay and then reloads the current
 * page in the web view.
 */
package com.elbevel.handsome.web;

import android.view.View;

class GoodInfoReloadListener implements View.OnClickListener {
  final GoodInfoActivity activity;

  GoodInfoReloadListener(GoodInfoActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v) {
    activity.hideOverlay();
    activity.webView.reload();
  }
  
}

/*
 * Copies each received page title into the activity's title bar and keeps it in pageTitle.
 */
package com.elbevel.handsome.web;

class TitleUpdateListener implements TitleListener {
  final WebViewActivity activity;

  TitleUpdateListener(WebViewActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onTitleReceived(HsWebView view, String title) {
    activity.titleView.setText(title);
    activity.pageTitle = title;
  }
  
}

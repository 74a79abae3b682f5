/*
 * Receives the page titles that an HsWebView's chrome client reports.
 */
package com.elbevel.handsome.web;

public interface TitleListener {
  void onTitleReceived(HsWebView view, String title);
}

package com.elbevel.handsome.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download link of the page to the system (browser or download app), then tells the
 * page listener.
 */
class HsDownloadListener implements DownloadListener {
	final HsWebView webView;

	HsDownloadListener(HsWebView webView) {
		this.webView = webView;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			webView.context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// no installed app can handle this link; the page listener is still told
		}
		if (webView.pageListener != null) {
			webView.pageListener.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
		}
	}
}

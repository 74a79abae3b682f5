/*
 * Clears the settings screen's cache directory while the loading view shows, then recreates the
 * directory and sets the size label to a fixed "0B" instead of measuring it.
 */
package com.elbevel.handsome.main.more;

import android.view.View;

import java.io.File;

class ClearCacheListener implements View.OnClickListener {
	final SettingActivity activity;
	final File cacheFile;

	ClearCacheListener(SettingActivity activity, File cacheFile) {
		this.activity = activity;
		this.cacheFile = cacheFile;
	}

	@Override
	public void onClick(View arg0) {
		activity.showLoading();
		activity.deleteCacheFile(cacheFile);
		// recreate the emptied cache directory
		cacheFile.mkdirs();
		activity.cacheSizeText.setText("0B");
		activity.hideLoading();
	}
}

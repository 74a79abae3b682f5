/*
 * Handles the custom save entry of the share dialog by saving the shared image to the gallery.
 */
package com.elbevel.handsome.share;

import android.content.Context;
import android.view.View;

import com.elbevel.base.util.StringUtils;
import com.elbevel.handsome.config.AppConfig;

final class SaveImageClickListener implements View.OnClickListener {
    final Context context;
    final ShareContent content;

    SaveImageClickListener(Context context, ShareContent content) {
        this.context = context;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        // The image is expected to be cached already in imageCacheDir, under the file name taken
        // from its URL.
        String imgName = StringUtils.getFileName(content.getImageUrl());
        ShareUtil.saveImage(context, imgName, AppConfig.imageCacheDir);
    }
}

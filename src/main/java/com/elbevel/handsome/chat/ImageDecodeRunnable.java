/*
 * Decodes the image at the activity's imagePath, scaled to the screen, and shows it. On success it
 * caches the bitmap under that path and sets loaded; in every case it dismisses the progress
 * dialog if one exists.
 */
package com.elbevel.handsome.chat;

import android.util.DisplayMetrics;

import com.easemob.util.ImageUtils;
import com.elbevel.base.utils.ImageCache;

class ImageDecodeRunnable implements Runnable {
    final BigImageLoader owner;

    ImageDecodeRunnable(BigImageLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        DisplayMetrics metrics = new DisplayMetrics();
        this.owner.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        // The screen's pixel width and height are passed as the target size of the scaled decode.
        int screenHeight = metrics.heightPixels;
        this.owner.activity.bitmap = ImageUtils.decodeScaleImage(this.owner.activity.imagePath, screenWidth, screenHeight);
        // A null decode shows the error image and leaves loaded unchanged. Only a successful
        // decode marks the image loaded.
        if (this.owner.activity.bitmap == null) {
            this.owner.activity.imageView.setImageResource(this.owner.activity.errorResId);
        } else {
            this.owner.activity.imageView.setImageBitmap(this.owner.activity.bitmap);
            ImageCache.getInstance().put(this.owner.activity.imagePath, this.owner.activity.bitmap);
            this.owner.activity.loaded = true;
        }
        // The null check lets this run when no progress dialog was created.
        if (this.owner.activity.progressDialog != null) {
            this.owner.activity.progressDialog.dismiss();
        }
    }
}

/*
 * Makes the activity's flyImage visible and starts the given animator set only once the image has
 * loaded, so the animation begins with the picture in place.
 */
package com.elbevel.handsome.chat.tools;

import android.graphics.Bitmap;
import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;
import com.elbevel.base.widget.OnImageSuccessListener;

class ImageLoadedListener implements OnImageSuccessListener {
  final MaleChooseGoodActivity activity;
  final AnimatorSet loader;

  ImageLoadedListener(MaleChooseGoodActivity activity, AnimatorSet loader) {
    super();
    this.activity = activity;
    this.loader = loader;
  }

  @Override
  public void onImageSuccess(String url, Bitmap bitmap) {
    activity.flyImage.setVisibility(View.VISIBLE);
    loader.start();
  }
}

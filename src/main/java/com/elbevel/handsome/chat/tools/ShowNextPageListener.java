/*
 * When the fly animation ends, hides flyImage and advances the pager one page.
 */
package com.elbevel.handsome.chat.tools;

import android.view.View;

import com.nineoldandroids.animation.Animator;

class ShowNextPageListener implements Animator.AnimatorListener {
  final MaleChooseGoodActivity activity;

  ShowNextPageListener(MaleChooseGoodActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onAnimationStart(Animator animation) {}

  @Override
  public void onAnimationRepeat(Animator animation) {}

  @Override
  public void onAnimationEnd(Animator animation) {
    activity.flyImage.setVisibility(View.GONE);
    // lastIndex holds the raw pager position set on selection, so 2000 moves to 2001. That
    // selection then updates lastIndex again through the page change listener.
    activity.viewPager.setCurrentItem(activity.lastIndex + 1);
  }

  @Override
  public void onAnimationCancel(Animator animation) {}

}

package com.elbevel.handsome.chat.tools;

import android.view.View;

import com.animation.core.Animation2;
import com.animation.core.AnimationListener;

/**
 * Moves the pager forward one page when the fly animation ends. The start, repeat and cancel
 * callbacks do nothing.
 */
class ShowNextPageListener implements AnimationListener {
  final MaleChooseGoodActivity activity;

  ShowNextPageListener(MaleChooseGoodActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onAnimationStart(Animation2 animation) {}

  @Override
  public void onAnimationRepeat(Animation2 animation) {}

  @Override
  public void onAnimationEnd(Animation2 animation) {
    activity.flyImage.setVisibility(View.GONE);
    // lastIndex is the raw pager position, not the wrapped index, so this moves exactly one page.
    activity.viewPager.setCurrentItem(activity.lastIndex + 1);
  }

  @Override
  public void onAnimationCancel(Animation2 animation) {}

}

/*
 * Closes the GoodInfoActivity on a tap: a down event stores its position on the activity, and an
 * up event within 10 pixels of it on both axes finishes the activity.
 */
package com.elbevel.handsome.web;

import android.view.MotionEvent;
import android.view.View;

class GoodInfoTouchListener implements View.OnTouchListener {
  final GoodInfoActivity activity;

  GoodInfoTouchListener(GoodInfoActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public boolean onTouch(View view, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      activity.downX = (int) event.getX();
      activity.downY = (int) event.getY();
    } else if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - activity.downX) < 10 && Math.abs(event.getY() - activity.downY) < 10) {
      activity.finish();
    }
    return false;
  }
  
}

/*
 * Routes a click on the view it is set on to the activity's onBackPressed, so that view acts the
 * same as the system Back key.
 */
package com.elbevel.handsome.chat.tools;

import android.view.View;

class BackClickListenerNew implements android.view.View.OnClickListener {
  final MaleChooseGoodActivityNew activity;

  BackClickListenerNew(MaleChooseGoodActivityNew activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onBackPressed();
  }
}

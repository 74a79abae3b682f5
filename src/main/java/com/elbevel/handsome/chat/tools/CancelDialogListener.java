/*
 * Closes the activity when the dialog button is pressed, without setting any result, so the caller
 * gets no selection data back.
 */
package com.elbevel.handsome.chat.tools;

import android.content.DialogInterface;

class CancelDialogListener implements android.content.DialogInterface.OnClickListener {
  final MaleChooseGoodActivity activity;

  CancelDialogListener(MaleChooseGoodActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
    return;
  }
}

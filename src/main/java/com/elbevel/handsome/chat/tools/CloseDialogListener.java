/*
 * Finishes the activity when the dialog button is pressed and sets no result first, so the caller
 * receives none of the liked selection.
 */
package com.elbevel.handsome.chat.tools;

import android.content.DialogInterface;

class CloseDialogListener implements android.content.DialogInterface.OnClickListener {
  final MaleChooseGoodActivityNew activity;

  CloseDialogListener(MaleChooseGoodActivityNew activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
    return;
  }
}

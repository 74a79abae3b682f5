package com.elbevel.handsome.chat.tools;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class ConfirmSelectionListenerNew implements android.content.DialogInterface.OnClickListener {
  final MaleChooseGoodActivityNew activity;

  ConfirmSelectionListenerNew(MaleChooseGoodActivityNew activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Returns the liked count and gids as they stand. Unlike ConfirmSelectionListener, gids
    // is not rebuilt here.
    activity.setResult(Activity.RESULT_OK, new Intent().putExtra("num", activity.likedItems.size())
        .putExtra("gids", activity.gids));
    activity.finish();
    return;
  }
}

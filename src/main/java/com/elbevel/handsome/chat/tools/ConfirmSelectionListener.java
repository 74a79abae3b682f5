/*
 * Confirms the selection by returning the stored good ids to the caller as a RESULT_OK intent and
 * closing the activity.
 */
package com.elbevel.handsome.chat.tools;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

class ConfirmSelectionListener implements android.content.DialogInterface.OnClickListener {
  final MaleChooseGoodActivity activity;

  ConfirmSelectionListener(MaleChooseGoodActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Join the liked good ids into a comma separated list
    activity.goodIds = "";
    // Every key stored in prefs counts as one liked id. The first id is written bare and each
    // later one gets a comma, so keys a and b become "a,b". Their order follows the map's
    // iteration, and with no keys it stays "".
    for (String gid : activity.prefs.getAll().keySet()) {
      if (TextUtils.isEmpty(activity.goodIds)) {
        activity.goodIds = gid;
      } else activity.goodIds += "," + gid;
    }
    // "num" is the entry count of the same map, so it equals the number of ids joined into "gids".
    activity.setResult(Activity.RESULT_OK,
        new Intent().putExtra("num", activity.prefs.getAll().size()).putExtra("gids", activity.goodIds));
    activity.finish();
    return;
  }
}

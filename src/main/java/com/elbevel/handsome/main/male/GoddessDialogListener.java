/*
 * Starts GoddesShowActivity with the current user token when any button of the dialog it is
 * attached to is clicked; the which argument is ignored.
 */
package com.elbevel.handsome.main.male;

import android.content.DialogInterface;

import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.goddess.GoddesShowActivity;

class GoddessDialogListener implements DialogInterface.OnClickListener {
    final MaleShowActivity activity;

    GoddessDialogListener(MaleShowActivity showActivity) {
        this.activity = showActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        GoddesShowActivity.start(this.activity, AppConfig.userToken);
    }
}

/*
 * Handles the dialog button that opens the goddess show screen with the current user token. The
 * rank list offers it when the up-rank check returns a status other than "1".
 */
package com.elbevel.handsome.main;

import android.content.DialogInterface;

import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.goddess.GoddesShowActivity;

class RankGoddessDialogListener implements DialogInterface.OnClickListener {
    final RankListFragment fragment;

    RankGoddessDialogListener(RankListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        GoddesShowActivity.start(fragment.activity, AppConfig.userToken);
    }
}

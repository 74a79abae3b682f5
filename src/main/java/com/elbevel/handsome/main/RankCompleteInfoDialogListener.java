/*
 * Handles the dialog button that opens the male show screen with the current user token. The rank
 * list offers it when a follow check returns a user_status other than "1".
 */
package com.elbevel.handsome.main;

import android.content.DialogInterface;

import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.male.MaleShowActivity;

class RankCompleteInfoDialogListener implements DialogInterface.OnClickListener {
    final RankListFragment fragment;

    RankCompleteInfoDialogListener(RankListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        MaleShowActivity.start(fragment.activity, AppConfig.userToken);
    }
}

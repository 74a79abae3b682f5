package com.elbevel.handsome.main.male;

import android.content.DialogInterface;

import com.elbevel.handsome.config.AppConfig;

class MaleShowDialogListener implements DialogInterface.OnClickListener {

    final MaleCollectionActivity activity;

    MaleShowDialogListener(MaleCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Uses the global AppConfig.userToken, not anything from the collection being viewed.
        MaleShowActivity.start(activity, AppConfig.userToken);
    }

}

package com.elbevel.handsome.main.male;

import android.view.View;

import com.elbevel.handsome.config.AppConfig;

class MaleFansClickListener implements View.OnClickListener {

    final MaleCollectionActivity activity;

    MaleFansClickListener(MaleCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the fans page for AppConfig.userToken, and the result returns to this activity.
        MaleFansActivity.startForResult(activity, AppConfig.userToken, "", "1");
    }

}

/*
 * On click, sends a check-ask request built from the activity's nsid and its liked ids; the reply
 * goes to the activity's handler.
 */
package com.elbevel.handsome.main.male;

import android.view.View;

import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.model.request.CheckAskRequestModel;

class CheckAskClickListener implements View.OnClickListener {

    final MaleCollectionActivity activity;

    CheckAskClickListener(MaleCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RequestExecutor.execute(new CheckAskRequestModel(activity.nsid, activity.getLikedIds()), 1, activity.handler);
    }

}

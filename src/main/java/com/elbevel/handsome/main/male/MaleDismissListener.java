/*
 * Click handler that dismisses the collection activity's popup window; its only state is the
 * activity reference.
 */
package com.elbevel.handsome.main.male;

import android.view.View;

class MaleDismissListener implements View.OnClickListener {

    final MaleCollectionActivity activity;

    MaleDismissListener(MaleCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }

}

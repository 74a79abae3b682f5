/*
 * Makes a click act like the system back key on SelectForChooseActivity by calling its
 * onBackPressed.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class ChooseBackListener2 implements View.OnClickListener {
    final SelectForChooseActivity activity;
    ChooseBackListener2(SelectForChooseActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}

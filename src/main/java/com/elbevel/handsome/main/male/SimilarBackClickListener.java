/*
 * Click handler that sends taps to the similar activity's onBackPressed, so the button acts like
 * the system back key.
 */
package com.elbevel.handsome.main.male;

import android.view.View;

class SimilarBackClickListener implements View.OnClickListener {

    final SimilarActivity activity;

    SimilarBackClickListener(SimilarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}

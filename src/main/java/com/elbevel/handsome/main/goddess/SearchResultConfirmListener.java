/*
 * Finishes SearchResultActivity with RESULT_OK and no data Intent, so the caller learns only that
 * confirmation happened.
 */
package com.elbevel.handsome.main.goddess;

import android.app.Activity;
import android.view.View;

class SearchResultConfirmListener implements View.OnClickListener {
    final SearchResultActivity activity;
    SearchResultConfirmListener(SearchResultActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}

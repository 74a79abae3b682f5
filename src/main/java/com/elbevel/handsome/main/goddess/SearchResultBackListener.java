/*
 * Makes the back control on SearchResultActivity behave like the system back key by calling
 * onBackPressed.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class SearchResultBackListener implements View.OnClickListener {
    final SearchResultActivity activity;
    SearchResultBackListener(SearchResultActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}

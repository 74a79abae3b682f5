/*
 * Opens CollectionActivity with a pair of arguments chosen by the activity's sourceType. Type 2
 * passes (1, 1), type 3 passes (2, 5), and any other type passes (3, 5).
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class SearchResultCollectionListener implements View.OnClickListener {
    final SearchResultActivity activity;
    SearchResultCollectionListener(SearchResultActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.sourceType==2)
            CollectionActivity.start(activity, 1, 1);
        else if (activity.sourceType==3)
            CollectionActivity.start(activity, 2, 5);
        else
            CollectionActivity.start(activity, 3, 5);
    }
}

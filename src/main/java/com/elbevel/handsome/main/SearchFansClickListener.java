/*
 * Opens the search-fans screen from the rank list, passing "1" as its second argument. The button
 * is shown only to users whose sex is not "0".
 */
package com.elbevel.handsome.main;

import android.view.View;

import com.elbevel.handsome.main.more.SearchFansActivity;

class SearchFansClickListener implements View.OnClickListener {
    final RankListFragment fragment;

    SearchFansClickListener(RankListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SearchFansActivity.launch(fragment.activity, "1");
    }
}

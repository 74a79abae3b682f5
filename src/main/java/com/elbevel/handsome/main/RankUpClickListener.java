/*
 * Shows the loading view and sends the up-rank check request. RankListFragment.onMessage hides the
 * loading view again and turns the result into a dialog.
 */
package com.elbevel.handsome.main;

import android.view.View;

import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.model.request.UpRankAbleRequestModel;

class RankUpClickListener implements View.OnClickListener {
    final RankListFragment fragment;

    RankUpClickListener(RankListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showLoading();
        RequestExecutor.execute(new UpRankAbleRequestModel(), 1, fragment.handler);
    }
}

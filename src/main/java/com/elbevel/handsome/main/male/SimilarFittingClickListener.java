/*
 * Opens the collection screen for the similar activity's nsid and source when at least one good is
 * liked, and otherwise shows a toast. The click is reported to analytics in both cases.
 */
package com.elbevel.handsome.main.male;

import android.view.View;

import com.elbevel.handsome.analytics.AnalyticsReporter;

import java.util.HashMap;

class SimilarFittingClickListener implements View.OnClickListener {

    final SimilarActivity activity;

    SimilarFittingClickListener(SimilarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The check listeners store each liked good in prefs under its id, so a non-empty map
        // means at least one like.
        if (activity.prefs.getAll().size() != 0) {
            MaleCollectionActivity.start(activity, activity.nsid, activity.fromSource, 1);
        } else {
            activity.showToast("至少喜欢一件哦~~");
        }
        HashMap<String, String> map = new HashMap<>();
        // The event is sent with an empty parameter map.
        AnalyticsReporter.getInstance().onEvent(activity, "similar_fitting_click", map);
    }

}

package com.elbevel.handsome.main;

import android.view.View;

import com.elbevel.handsome.analytics.AnalyticsReporter;
import com.elbevel.handsome.main.goddess.GoddesShowActivity;
import com.elbevel.handsome.model.RankModelItem;

import java.util.HashMap;

/**
 * Opens the profile show screen for the right grid cell tapped in the ranking list, then logs a
 * "rank_ns_click" event with that uid. The item comes from the cell's tag, which RankGridAdapter
 * sets. The event name matches the left cell's, so the two sides are not told apart.
 */
class RankRightItemClickListener
    implements View.OnClickListener
{
    final RankGridAdapter adapter;

    RankRightItemClickListener(RankGridAdapter rankgridadapter)
    {
        adapter = rankgridadapter;
    }

    @Override
    public void onClick(View view)
    {
        RankModelItem rankmodelitem1 = (RankModelItem)view.getTag();
        GoddesShowActivity.start(adapter.fragment.activity, rankmodelitem1.getUid());
        HashMap<String, String> hashmap = new HashMap<>();
        hashmap.put("uid", rankmodelitem1.getUid());
        AnalyticsReporter.getInstance().onEvent(adapter.fragment.activity, "rank_ns_click", hashmap);
    }
}

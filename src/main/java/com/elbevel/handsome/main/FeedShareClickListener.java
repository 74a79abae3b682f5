/*
 * Handles a tap on a feed item's share control. It stores the row position on the adapter, then
 * has the fragment returned by HomeFragment.initLoadingView() send a share-config request for the
 * item's fid. Last, it logs a "home_share_nine_click" event that carries the same fid.
 */
package com.elbevel.handsome.main;

import android.view.View;

import com.elbevel.handsome.analytics.AnalyticsReporter;
import com.elbevel.handsome.model.HomeNineModelItem;
import com.elbevel.handsome.model.request.ConfigFeedShareRequestModel;

import java.util.HashMap;

class FeedShareClickListener
    implements View.OnClickListener
{
    final ProductListAdapter adapter;
    final int position;
    final HomeNineModelItem item;

    FeedShareClickListener(ProductListAdapter productlistadapter, int i, HomeNineModelItem homeninemodelitem)
    {
        adapter = productlistadapter;
        position = i;
        item = homeninemodelitem;
    }

    @Override
    public void onClick(View view)
    {
        // The position is kept on the shared adapter, so it outlives this call. The request itself
        // carries only the fid.
        adapter.selectedPosition = position;
        HomeFragment.initLoadingView().sendRequest(new ConfigFeedShareRequestModel(item.getFid()));
        HashMap<String, String> hashmap = new HashMap<>();
        hashmap.put("fid", item.getFid());
        AnalyticsReporter.getInstance().onEvent(adapter.activity, "home_share_nine_click", hashmap);
    }
}

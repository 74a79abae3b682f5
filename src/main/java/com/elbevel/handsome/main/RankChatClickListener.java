package com.elbevel.handsome.main;

import android.view.View;

import com.elbevel.handsome.analytics.AnalyticsReporter;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.model.RankModelItem;
import com.elbevel.handsome.model.request.CheckFollowRequestModel;

import java.util.HashMap;

/**
 * Handles the chat button in the ranking header. The button's tag holds the item.
 */
class RankChatClickListener
    implements View.OnClickListener
{
    final RankGridAdapter adapter;

    RankChatClickListener(RankGridAdapter rankgridadapter)
    {
        adapter = rankgridadapter;
    }

    @Override
    public void onClick(View view)
    {
        // Replaces selectedItem with the tapped item, because the follow check and the event read
        // it.
        adapter.fragment.selectedItem = (RankModelItem)view.getTag();
        // Sends a follow check of type "2" with request code 1, and the reply goes to the
        // fragment's handler.
        RequestExecutor.execute(new CheckFollowRequestModel(adapter.fragment.selectedItem.getUid(), "2"), 1, adapter.fragment.handler);
        HashMap<String, String> hashmap = new HashMap<>();
        hashmap.put("uid", adapter.fragment.selectedItem.getUid());
        AnalyticsReporter.getInstance().onEvent(adapter.fragment.activity, "rank_chat_click", hashmap);
        adapter.fragment.showLoading();
    }
}

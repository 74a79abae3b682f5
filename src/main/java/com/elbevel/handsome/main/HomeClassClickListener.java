/*
 * Handles a tap on the class card. Once the countdown has set adapter.loaded, the tap refreshes
 * the home fragment. Before that, it logs a "home_class_click" event with the current item's uid.
 * It then acts on the current user's sex value: it either shows a toast or sends a follow-check
 * request of type "3" for the current user's uid.
 */
package com.elbevel.handsome.main;

import android.view.View;
import android.widget.Toast;

import com.elbevel.handsome.analytics.AnalyticsReporter;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.request.CheckFollowRequestModel;

import java.util.HashMap;

class HomeClassClickListener
    implements View.OnClickListener
{
    final ProductListAdapter adapter;

    HomeClassClickListener(ProductListAdapter productlistadapter)
    {
        adapter = productlistadapter;
    }

    @Override
    public void onClick(View view)
    {
        // loaded is set by CountdownHandler when the time left runs out.
        if(adapter.loaded)
        {
            HomeFragment.initLoadingView().onRefresh();
        } else
        {
            HashMap<String, String> hashmap = new HashMap<>();
            hashmap.put("uid", adapter.currentItem.getUid());
            AnalyticsReporter.getInstance().onEvent(adapter.activity, "home_class_click", hashmap);
            // A sex value of "0" gets only the toast and sends no request. Any other value sends
            // the follow check through the fragment.
            if(AppConfig.currentUser.getSex().equals("0"))
                Toast.makeText(adapter.activity, "\u8D76\u5FEB\u8054\u7CFB\u5BA2\u670D\u5C0F\u5E05\uFF0C\u7533\u8BF7\u81EA\u5DF1\u7684\u642D\u914D\u8BFE\u5802\uFF01", Toast.LENGTH_SHORT).show();
            else
                HomeFragment.initLoadingView().sendRequest(new CheckFollowRequestModel(AppConfig.currentUser.getUid(), "3"));
        }
    }
}

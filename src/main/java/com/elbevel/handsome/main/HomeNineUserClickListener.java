/*
 * Opens the profile show screen for the feed item's uid when its view is tapped. The uid comes
 * from the HomeNineModelItem captured at construction, not from the tapped view.
 */
package com.elbevel.handsome.main;

import android.view.View;

import com.elbevel.handsome.main.goddess.GoddesShowActivity;
import com.elbevel.handsome.model.HomeNineModelItem;

class HomeNineUserClickListener
    implements View.OnClickListener
{
    final ProductListAdapter adapter;
    final HomeNineModelItem item;

    HomeNineUserClickListener(ProductListAdapter productlistadapter, HomeNineModelItem homeninemodelitem)
    {
        adapter = productlistadapter;
        item = homeninemodelitem;
    }

    @Override
    public void onClick(View view)
    {
        GoddesShowActivity.start(adapter.activity, item.getUid());
    }
}

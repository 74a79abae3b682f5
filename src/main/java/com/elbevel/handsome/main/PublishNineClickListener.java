/*
 * Opens the nine-image publish screen from the fragment returned by
 * HomeFragment.initLoadingView(). It passes an empty string as the first argument and the captured
 * feed item's fid as the second.
 */
package com.elbevel.handsome.main;

import android.view.View;

import com.elbevel.handsome.main.goddess.PublishNineActivity;
import com.elbevel.handsome.model.HomeNineModelItem;

class PublishNineClickListener
    implements View.OnClickListener
{
    final ProductListAdapter adapter;
    final HomeNineModelItem item;

    PublishNineClickListener(ProductListAdapter productlistadapter, HomeNineModelItem homeninemodelitem)
    {
        adapter = productlistadapter;
        item = homeninemodelitem;
    }

    @Override
    public void onClick(View view)
    {
        PublishNineActivity.start(HomeFragment.initLoadingView(), "", item.getFid());
    }
}

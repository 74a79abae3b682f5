/*
 * Opens the selection screen for the captured SelectModelItem's id, launched through the fragment
 * returned by HomeFragment.initLoadingView(). The tapped view and the adapter reference are not
 * used.
 */
package com.elbevel.handsome.main;

import android.view.View;

import com.elbevel.handsome.main.goddess.SelectionActivity;
import com.elbevel.handsome.model.SelectModelItem;

class SelectionClickListener
    implements View.OnClickListener
{
    final ProductListAdapter adapter;
    final SelectModelItem item;

    SelectionClickListener(ProductListAdapter productlistadapter, SelectModelItem selectmodelitem)
    {
        adapter = productlistadapter;
        item = selectmodelitem;
    }

    @Override
    public void onClick(View view)
    {
        SelectionActivity.launchFromFragment(HomeFragment.initLoadingView(), item.getId());
    }
}

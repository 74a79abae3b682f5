/*
 * Opens the product page for an image tapped in a nine-image grid. The tapped cell's tag is a
 * Nine, as NineImageAdapter sets it. Its gid and the feed item's fid pick the product, and the
 * current user's sex value picks which activity opens.
 */
package com.elbevel.handsome.main;

import android.view.View;
import android.widget.AdapterView;

import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.male.MaleProductActivity;
import com.elbevel.handsome.model.HomeNineModelItem;

class HomeNineGridItemClickListener
    implements AdapterView.OnItemClickListener
{
    final ProductListAdapter adapter;
    final HomeNineModelItem item;

    HomeNineGridItemClickListener(ProductListAdapter productlistadapter, HomeNineModelItem homeninemodelitem)
    {
        adapter = productlistadapter;
        item = homeninemodelitem;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        HomeNineModelItem.Nine nine = (HomeNineModelItem.Nine)view.getTag();
        // A sex value of "0" opens ProductActivityNew with the fid and gid. Any other value opens
        // MaleProductActivity, which also gets the feed item's uid.
        if(AppConfig.currentUser.getSex().equals("0"))
            ProductActivityNew.startForFeed(adapter.activity, item.getFid(), nine.getGid());
        else
            MaleProductActivity.startByFid(adapter.activity, item.getFid(), nine.getGid(), item.getUid());
    }
}

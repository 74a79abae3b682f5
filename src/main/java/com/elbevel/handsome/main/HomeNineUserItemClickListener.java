/*
 * Opens the profile show screen for a user tapped in an avatar grid. The uid comes from the User
 * stored as the tapped cell's tag, as HeadAvatarAdapter2 sets it. A cell tagged with any other
 * type fails the cast.
 */
package com.elbevel.handsome.main;

import android.view.View;
import android.widget.AdapterView;

import com.elbevel.handsome.main.goddess.GoddesShowActivity;
import com.elbevel.handsome.model.HomeNineModelItem;

class HomeNineUserItemClickListener
    implements AdapterView.OnItemClickListener
{
    final ProductListAdapter adapter;

    HomeNineUserItemClickListener(ProductListAdapter productlistadapter)
    {
        adapter = productlistadapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        HomeNineModelItem.User user = (HomeNineModelItem.User)view.getTag();
        GoddesShowActivity.start(adapter.activity, user.getUid());
    }
}

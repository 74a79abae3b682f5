/*
 * Opens the profile show screen for the ranking header. The uid is read from fragment.selectedItem
 * at tap time, not from the tapped view, so it is whichever item last set that field.
 */
package com.elbevel.handsome.main;

import android.view.View;

import com.elbevel.handsome.main.goddess.GoddesShowActivity;

class RankAvatarClickListener
    implements View.OnClickListener
{
    final RankGridAdapter adapter;

    RankAvatarClickListener(RankGridAdapter rankgridadapter)
    {
        adapter = rankgridadapter;
    }

    @Override
    public void onClick(View view)
    {
        GoddesShowActivity.start(adapter.fragment.activity, adapter.fragment.selectedItem.getUid());
    }
}

/*
 * Handles a tap on the left checkbox of a favourite-goods row, acting on MyFavActivity's source
 * value. Source 1 opens the publish screen for the item. Source 5 saves the item into favPrefs and
 * closes with RESULT_OK. Any other source adds or removes the item in favPrefs according to the
 * box's new state, then refreshes the bottom bar. favPrefs is keyed by item id, so storing the
 * same item again overwrites its entry.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;
import android.widget.CheckBox;

import com.elbevel.handsome.model.GoodsModelItem;

class FavGoodsFirstCheckListener implements android.view.View.OnClickListener {

    public void onClick(View view)
    {
        // The view is the checkbox itself; FavGoodsGridAdapter puts the left item in its tag on
        // each bind.
        GoodsModelItem goodsmodelitem = (GoodsModelItem)view.getTag();
        CheckBox checkbox = (CheckBox)view;
        if(adapter.favActivity.source == 1)
        {
            PublishGoodActivity.start(adapter.favActivity, goodsmodelitem);
            // The click has already toggled the box, so it is forced back to checked, matching how
            // the adapter checks every box for this source.
            checkbox.setChecked(true);
        } else
        if(adapter.favActivity.source == 5)
        {
            android.content.SharedPreferences.Editor editor = adapter.favActivity.favPrefs.edit();
            editor.putString(goodsmodelitem.getId(), goodsmodelitem.getJson());
            editor.commit();
            // -1 is Activity.RESULT_OK.
            adapter.favActivity.setResult(-1);
            adapter.favActivity.finish();
        } else
        {
            // isChecked already reflects this click: checked means the item was just selected,
            // unchecked means it was just cleared.
            if(checkbox.isChecked())
            {
                android.content.SharedPreferences.Editor editor1 = adapter.favActivity.favPrefs.edit();
                if(adapter.favActivity.source == 4)
                {
                    // stored as "<time>split<json>"
                    StringBuilder stringbuilder = (new StringBuilder(String.valueOf(System.currentTimeMillis()))).append("split");
                    // A timestamp of 1000 gives "1000split" followed by the item's JSON.
                    editor1.putString(goodsmodelitem.getId(), stringbuilder.append(goodsmodelitem.getJson()).toString());
                } else
                {
                    editor1.putString(goodsmodelitem.getId(), goodsmodelitem.getJson());
                }
                editor1.commit();
            } else
            {
                android.content.SharedPreferences.Editor editor2 = adapter.favActivity.favPrefs.edit();
                // Removing an id that is not stored leaves the preferences unchanged.
                editor2.remove(goodsmodelitem.getId());
                editor2.commit();
            }
            // commit writes synchronously, so updateBottomBar runs after the preferences already hold
            // the change.
            adapter.favActivity.updateBottomBar();
        }
    }

    final FavGoodsGridAdapter adapter;

    FavGoodsFirstCheckListener( FavGoodsGridAdapter a)
    {
        adapter=a;              
    }
}

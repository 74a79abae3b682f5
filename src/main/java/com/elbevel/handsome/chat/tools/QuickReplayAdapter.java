/*
 * Grid adapter over QuickReplayDialog.modelItems. Each cell shows an IdNameModelItem's name in a
 * quick_reply_grid_item view and stores the item in the view's tag.
 */
package com.elbevel.handsome.chat.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elbevel.handsome.R;
import com.elbevel.handsome.model.IdNameModelItem;

class QuickReplayAdapter extends BaseAdapter {
    final QuickReplayDialog outer;

    public QuickReplayAdapter(QuickReplayDialog quickReplayDialog) {
        super();
        outer = quickReplayDialog;
    }

    @Override
    public int getCount() {
        return outer.modelItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position and the item id is always 0; the bound item can be
        // reached only through the view's tag.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        IdNameModelItem item = (IdNameModelItem) outer.modelItems.get(position);
        if (view == null) {
            // The layout's root must itself be a TextView, because getView casts the whole view to
            // set the name.
            view = outer.getLayoutInflater().inflate(R.layout.quick_reply_grid_item, null);
        }
        // The tag is reset on every bind, so a recycled view always carries the item it currently
        // shows.
        view.setTag(item);
        ((TextView)view).setText(item.getName());
        return view;
    }
}

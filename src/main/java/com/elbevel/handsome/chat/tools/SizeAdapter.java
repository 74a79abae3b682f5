/*
 * Grid adapter for SizeDialog's size options, where each cell is a TextView showing an
 * IdNameModelItem's name. The cell whose id equals outer.priceId is drawn disabled in the accent
 * colour and stored as selectedPriceView. SizeItemClickListener later restores that cell when
 * another is tapped.
 */
package com.elbevel.handsome.chat.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elbevel.handsome.R;
import com.elbevel.handsome.model.IdNameModelItem;

import java.util.ArrayList;

class SizeAdapter extends BaseAdapter {
    final SizeDialog outer;
    private ArrayList<IdNameModelItem> items;

    public SizeAdapter(SizeDialog sizeDialog, ArrayList arrayList) {
        super();
        outer = sizeDialog;
        items = arrayList;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; the item is reachable through the view's tag, which is
        // reset on each bind.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        IdNameModelItem ni = items.get(position);
        if (view == null) {
            view = outer.getLayoutInflater().inflate(R.layout.size_grid_item, null);
        }
        view.setTag(ni);
        TextView grid = (TextView) view;
        grid.setText(ni.getName());
        // equals is called on the dialog's priceId, so it must be non-null whenever the grid
        // binds.
        if (outer.priceId.equals(ni.getId())) {
            grid.setEnabled(false);
            grid.setTextColor(outer.getResources().getColor(R.color.theme_accent));
            // Reassigned on each bind of the matching cell, so after recycling it points at
            // whichever view now shows that id.
            outer.selectedPriceView = grid;
        } else {
            grid.setEnabled(true);
            grid.setTextColor(outer.getResources().getColor(R.color.black_text));
        }
        return view;
    }
}

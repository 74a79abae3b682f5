package com.elbevel.handsome.chat.tools;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elbevel.handsome.R;
import com.elbevel.handsome.model.IdNameModelItem;

import java.util.ArrayList;

/**
 * Style grid. The cell whose id equals the dialog's selectedKid starts highlighted and becomes
 * selectedView; a tapped cell's style stays highlighted when the grid rebinds.
 */
class StyleAdapter extends BaseAdapter {
    final StyleDialog outer;

    public StyleAdapter(StyleDialog exModeDialog, ArrayList arrayList) {
        super();
        outer = exModeDialog;
        items = arrayList;
    }
    private ArrayList<IdNameModelItem> items;
    private ColorStateList defaultColors;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        IdNameModelItem ni = items.get(position);
        // The selected cell is never rebound, so its tag keeps the chosen style.
        if (view == null || view == outer.selectedView) {
            // Shares the size grid cell layout, whose root must be a TextView for the cast below.
            view = outer.getLayoutInflater().inflate(R.layout.size_grid_item, null);
            if (defaultColors == null) {
                defaultColors = ((TextView) view).getTextColors();
            }
        }
        view.setTag(ni);
        TextView grid = (TextView) view;
        grid.setText(ni.getName());
        // The selected cell's style is highlighted, and the saved style until a cell is selected;
        // equals is called on selectedKid, so it must not be null when the grid binds.
        IdNameModelItem chosen = outer.selectedView == null ? null : (IdNameModelItem) outer.selectedView.getTag();
        if (chosen != null ? chosen == ni : outer.selectedKid.equals(ni.getId())) {
            grid.setEnabled(false);
            grid.setTextColor(outer.getResources().getColor(R.color.theme_accent));
            outer.selectedView = grid;
        } else {
            grid.setEnabled(true);
            if (defaultColors != null) {
                grid.setTextColor(defaultColors);
            }
        }
        return view;
    }
}

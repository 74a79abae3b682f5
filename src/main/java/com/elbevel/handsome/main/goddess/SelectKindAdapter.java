/*
 * Supplies the kind list in the popup, one row per entry in activity.kinds. It marks the currently
 * selected kind by comparing names with activity.selectedKind. Each row carries its
 * SelectKindModelItem as a tag, and ChooseKindItemClickListener reads that tag when a row is
 * clicked.
 */
package com.elbevel.handsome.main.goddess;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elbevel.handsome.R;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.SelectKindModelItem;

class SelectKindAdapter extends BaseAdapter{
    final SelectForChooseActivity activity;
    SelectKindAdapter(SelectForChooseActivity activity){
        this.activity = activity;
    }
    @Override
    public int getCount() {
        // A null kinds list counts as empty, so the list can be bound before kinds are loaded.
        return activity.kinds == null ? 0 : activity.kinds.size();
    }

    @Override
    public Object getItem(int position) {
        // Gives back no item and a zero id; the row tag holds the item instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SelectKindModelItem item = (SelectKindModelItem) activity.kinds.get(position);
        if(convertView==null){
            convertView = activity.getLayoutInflater().inflate(R.layout.item_select_kind, null);
            // Row height is fixed at 40 scaled by density, for example 80 px at density 2.0. It is
            // set only when a row is first inflated, and recycled rows keep it.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.MATCH_PARENT);
            params.height = (int)(40 * AppConfig.density);
            convertView.setLayoutParams(params);
        }

        convertView.setTag(item);

        TextView nameText = (TextView)convertView.findViewById(R.id.kind_name_text);
        nameText.setText(item.getName());
        // selectedKind must be non-null here. The matching row turns red and disabled, and the
        // others are gray and enabled. Both branches set both properties because rows are
        // recycled.
        if(activity.selectedKind.equals(item.getName())){
            nameText.setEnabled(false);
            nameText.setTextColor(activity.getResources().getColor(R.color.red));
        }
        else{
            nameText.setTextColor(Color.parseColor("#999999"));
            nameText.setEnabled(true);
        }

        return convertView;
    }
}

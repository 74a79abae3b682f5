/*
 * Adapter for the calling dialog's list that always reports six rows. Rows backed by
 * dialog.nsItems show the avatar, nickname and a checkbox checked from isChoose. Rows past the end
 * of that list show a default text with the checkbox hidden. Each bind attaches new listeners that
 * share the dialog's selection state.
 */
package com.elbevel.handsome.main.male;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elbevel.handsome.R;
import com.elbevel.handsome.model.tools.NsModelItem;
import com.elbevel.handsome.widget.HeadWebImageView;

class CallingListAdapter extends BaseAdapter {

    final CallingDialog dialog;

    CallingListAdapter(CallingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        // The row count is fixed. With three items, rows 3 to 5 render as placeholders.
        return 6;
    }

    @Override
    public Object getItem(int position) {
        return dialog.nsItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NsModelItem item;
        // Positions at or beyond nsItems.size() get a null item and take the placeholder branch.
        if (position < dialog.nsItems.size()) {
            item = (NsModelItem) dialog.nsItems.get(position);
        } else {
            item = null;
        }
        if (convertView == null) {
            convertView = dialog.getLayoutInflater().inflate(R.layout.calling_item, null);
        }
        // The row tag holds its item, or null for a placeholder row.
        convertView.setTag(item);
        HeadWebImageView image = (HeadWebImageView) convertView.findViewById(R.id.calling_item_img);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.calling_item_checkbox);
        TextView text = (TextView) convertView.findViewById(R.id.calling_item_text);
        if (item != null) {
            if (!TextUtils.isEmpty(item.getAvatar())) {
                // The avatar URL is loaded together with a "-w150" part, and only when the URL is
                // non-empty.
                image.setImageUrlParts(item.getAvatar(), "-w150");
            }
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(item.isChoose());
            text.setText(item.getNickname());
            // Only filled rows get the avatar tap listener, so placeholder images do not change
            // the selection.
            image.setOnClickListener(new CallingItemClickListener(this, position));
        } else {
            checkBox.setVisibility(View.GONE);
            text.setTextColor(dialog.getResources().getColor(R.color.black));
            text.setText(dialog.getString(R.string.default_wish));
        }
        checkBox.setOnClickListener(new CallingCheckListener(this, position));
        return convertView;
    }

}

/*
 * Feeds a grid with at most six avatar heads taken from the start of
 * MaleShowActivity.recommendList. Each cell loads its item's avatar into a HeadWebImageView
 * through setImageUrlParts with the fixed suffix "-w150". The cell view is tagged with its
 * NsHeadModelItem so that a click handler can read it back.
 */
package com.elbevel.handsome.main.male;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elbevel.handsome.R;
import com.elbevel.handsome.model.NsHeadModelItem;
import com.elbevel.handsome.widget.HeadWebImageView;

class HeadAdapter extends BaseAdapter {
    final MaleShowActivity activity;

    public HeadAdapter(MaleShowActivity showActivity) {
        this.activity = showActivity;
    }

    // Shows at most six heads
    @Override
    public int getCount() {
        int result;
        // Caps the count: 4 items give 4 cells and 10 items give 6, so positions past 5 are never
        // bound.
        if (this.activity.recommendList.size() <= 6) {
            result = this.activity.recommendList.size();
        } else {
            result = 6;
        }
        return result;
    }

    @Override
    public Object getItem(int position) {
        return this.activity.recommendList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getItem reads the list directly, which is in range because getCount never exceeds the
        // list size.
        NsHeadModelItem headItem = (NsHeadModelItem) getItem(position);
        if (convertView == null) {
            convertView = this.activity.getLayoutInflater().inflate(
                    R.layout.family_grid_item_1, null);
        }
        ((HeadWebImageView) convertView.findViewById(R.id.family_grid_head_1))
                .setImageUrlParts(headItem.getmAvatar(), "-w150");
        convertView.setTag(headItem);
        return convertView;
    }
}

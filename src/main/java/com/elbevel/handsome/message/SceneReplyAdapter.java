/*
 * Lays out the activity's flat items list as rows of three tiles. Each tile shows the item's
 * photo, plus a title and its count when that count is above zero. getCount rounds the item count
 * up to whole rows. getView decides from the row position how many tiles the row fills, hides the
 * rest, and binds click listeners that carry the row position. The listeners look up the item when
 * tapped.
 */
package com.elbevel.handsome.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevel.handsome.R;
import com.elbevel.handsome.model.SceneMsgModelItem;
import com.elbevel.handsome.widget.WebImageViewWithDefault;

class SceneReplyAdapter extends BaseAdapter {
    /**
     * Items are always read through activity.items, so a list swapped in by the activity is seen
     * on the next bind.
     */
    final SceneReplyActivity activity;

    SceneReplyAdapter(SceneReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Ceiling division: 7 items give 7 / 3 = 2 plus a remainder, so 3 rows; 6 items give 2
        // rows; an empty list gives 0 rows.
        if (activity.items.size() % 3 > 0) {
            return activity.items.size() / 3 + 1;
        }
        return activity.items.size() / 3;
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Recycled rows are reused. Only a null convertView is inflated.
        if (convertView == null) {

            convertView = activity.getLayoutInflater().inflate(R.layout.item_scene_reply, null);
        }
        RelativeLayout layout1 = (RelativeLayout) convertView.findViewById(R.id.scene_view_1);
        RelativeLayout layout2 = (RelativeLayout) convertView.findViewById(R.id.scene_view_2);
        RelativeLayout layout3 = (RelativeLayout) convertView.findViewById(R.id.scene_view_3);
        WebImageViewWithDefault image1 = (WebImageViewWithDefault) convertView
                .findViewById(R.id.scene_image_1);
        WebImageViewWithDefault image2 = (WebImageViewWithDefault) convertView
                .findViewById(R.id.scene_image_2);
        WebImageViewWithDefault image3 = (WebImageViewWithDefault) convertView
                .findViewById(R.id.scene_image_3);

        TextView title1 = (TextView) convertView.findViewById(R.id.scene_title_1);
        TextView title2 = (TextView) convertView.findViewById(R.id.scene_title_2);
        TextView title3 = (TextView) convertView.findViewById(R.id.scene_title_3);

        TextView count1 = (TextView) convertView.findViewById(R.id.scene_count_1);
        TextView count2 = (TextView) convertView.findViewById(R.id.scene_count_2);
        TextView count3 = (TextView) convertView.findViewById(R.id.scene_count_3);

        // Titles and counts start hidden on every bind because a recycled row may still show an
        // earlier item's count.
        title1.setVisibility(View.INVISIBLE);
        count1.setVisibility(View.INVISIBLE);
        title2.setVisibility(View.INVISIBLE);
        count2.setVisibility(View.INVISIBLE);
        title3.setVisibility(View.INVISIBLE);
        count3.setVisibility(View.INVISIBLE);

        // The last row holds one item. Example: with 7 items, row 2 gives 2 * 3 + 1 = 7, so only
        // tile 1 is shown.
        if (position * 3 + 1 == activity.items.size()) {
            // Layout visibility is set on every branch so a recycled row doesn't keep tiles from
            // its earlier position.
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.INVISIBLE);
            layout3.setVisibility(View.INVISIBLE);
            image1.setImageUrl(((SceneMsgModelItem) activity.items.get(position * 3)).getPhoto());
            // getNum is parsed as an int and shown only when above zero. A value that isn't an
            // integer throws NumberFormatException here.
            if (Integer.parseInt(((SceneMsgModelItem) activity.items.get(position * 3)).getNum()) > 0) {
                count1.setText(((SceneMsgModelItem) activity.items.get(position * 3)).getNum());
                title1.setVisibility(View.VISIBLE);
                count1.setVisibility(View.VISIBLE);
            }
        } else if (position * 3 + 2 == activity.items.size()) {
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.VISIBLE);
            layout3.setVisibility(View.INVISIBLE);
            image1.setImageUrl(((SceneMsgModelItem) activity.items.get(position * 3)).getPhoto());

            image2.setImageUrl(((SceneMsgModelItem) activity.items.get(position * 3 + 1))
                    .getPhoto());

            if (Integer.parseInt(((SceneMsgModelItem) activity.items.get(position * 3)).getNum()) > 0) {
                count1.setText(((SceneMsgModelItem) activity.items.get(position * 3)).getNum());
                title1.setVisibility(View.VISIBLE);
                count1.setVisibility(View.VISIBLE);
            }
            if (Integer
                    .parseInt(((SceneMsgModelItem) activity.items.get(position * 3 + 1)).getNum()) > 0) {
                count2.setText(((SceneMsgModelItem) activity.items.get(position * 3 + 1)).getNum());
                title2.setVisibility(View.VISIBLE);
                count2.setVisibility(View.VISIBLE);
            }
        } else {
            // Reached for every full row, including a last row with exactly three items. All three
            // indices exist.
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.VISIBLE);
            layout3.setVisibility(View.VISIBLE);
            image1.setImageUrl(((SceneMsgModelItem) activity.items.get(position * 3)).getPhoto());
            image2.setImageUrl(((SceneMsgModelItem) activity.items.get(position * 3 + 1))
                    .getPhoto());
            image3.setImageUrl(((SceneMsgModelItem) activity.items.get(position * 3 + 2))
                    .getPhoto());
            if (Integer.parseInt(((SceneMsgModelItem) activity.items.get(position * 3)).getNum()) > 0) {
                count1.setText(((SceneMsgModelItem) activity.items.get(position * 3)).getNum());
                title1.setVisibility(View.VISIBLE);
                count1.setVisibility(View.VISIBLE);
            }
            if (Integer
                    .parseInt(((SceneMsgModelItem) activity.items.get(position * 3 + 1)).getNum()) > 0) {
                count2.setText(((SceneMsgModelItem) activity.items.get(position * 3 + 1)).getNum());
                title2.setVisibility(View.VISIBLE);
                count2.setVisibility(View.VISIBLE);
            }
            if (Integer
                    .parseInt(((SceneMsgModelItem) activity.items.get(position * 3 + 2)).getNum()) > 0) {
                count3.setText(((SceneMsgModelItem) activity.items.get(position * 3 + 2)).getNum());
                title3.setVisibility(View.VISIBLE);
                count3.setVisibility(View.VISIBLE);
            }
        }

        // New listeners are made on every bind so each one carries this row's position rather than
        // that of the row the view was recycled from.
        layout1.setOnClickListener(new SceneFirstItemClickListener(this, position));
        layout2.setOnClickListener(new SceneSecondItemClickListener(this, position));
        layout3.setOnClickListener(new SceneThirdItemClickListener(this, position));
        return convertView;
    }
}

/*
 * Fills a two-column grid of fans' rooms from RoomListFragment's fansItems, with no header row.
 * Row n shows the rooms at n * 2 and n * 2 + 1. Each count text is tagged with its room, and
 * clicking it opens FansRoomActivity through the left or right click listener.
 */
package com.elbevel.handsome.main.goddess;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevel.handsome.R;
import com.elbevel.handsome.model.RoomModelItem;
import com.elbevel.handsome.widget.HeadWebImageView;

class RoomListAdapter extends BaseAdapter {
    /**
     * This adapter reads fansItems and activity from this fragment on every call.
     */
    final RoomListFragment outer;

    RoomListAdapter(RoomListFragment gogoFragment) {
        outer = gogoFragment;
    }

    @Override
    public int getCount() {
        if (outer.fansItems == null) {
            // No list means no rows.
            return 0;
        }
        // Rooms are paired per row and rounded up: 5 rooms give 5 / 2 + 1 = 3 rows, and 4 rooms
        // give 2.
        return outer.fansItems.size() % 2 > 0 ? outer.fansItems.size() / 2 + 1 : outer.fansItems.size() / 2;
    }

    @Override
    public Object getItem(int position) {
        return outer.fansItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        View rowView = convertView;
        // All rows share one layout, so any recycled view can be reused.
        if (rowView == null) {
            rowView = outer.activity.getLayoutInflater().inflate(R.layout.layout_fans_room_item, null);
        }
        RelativeLayout leftLayout = (RelativeLayout) rowView.findViewById(R.id.rl_left);
        RelativeLayout rightLayout = (RelativeLayout) rowView.findViewById(R.id.rl_right);
        HeadWebImageView leftImage = (HeadWebImageView) rowView.findViewById(R.id.wiv_image_left);
        HeadWebImageView rightImage = (HeadWebImageView) rowView.findViewById(R.id.wiv_image_right);
        TextView leftText = (TextView) rowView.findViewById(R.id.tv_left_title);
        TextView rightText = (TextView) rowView.findViewById(R.id.tv_right_title);
        TextView leftButton = (TextView) rowView.findViewById(R.id.tv_left_count);
        TextView rightButton = (TextView) rowView.findViewById(R.id.tv_right_count);
        // For example row 2 reads index 4.
        RoomModelItem leftItem = (RoomModelItem) outer.fansItems.get(position * 2);
        if (!TextUtils.isEmpty(leftItem.getPhoto())) {
            leftImage.setImageUrlParts(leftItem.getPhoto(), "-w150");
        } else {
            leftImage.setImageUrl("");
        }
        leftText.setText(leftItem.getTitle());
        leftButton.setText(leftItem.getCount() + "件");
        // The tag is how LeftRoomClickListener finds the room to open.
        leftButton.setTag(leftItem);
        // With an odd count the last row has no right room; for example with 5 rooms, row 2 gives
        // 2 * 2 + 1 = 5, which equals the size.
        if (position * 2 + 1 == outer.fansItems.size()) {
            rightLayout.setVisibility(View.INVISIBLE);
        } else {
            rightLayout.setVisibility(View.VISIBLE);
            RoomModelItem rightItem = (RoomModelItem) outer.fansItems.get(position * 2 + 1);
            if (!TextUtils.isEmpty(rightItem.getPhoto())) {
                rightImage.setImageUrlParts(rightItem.getPhoto(), "-w150");
            } else {
                rightImage.setImageUrl("");
            }
            rightText.setText(rightItem.getTitle());
            rightButton.setText(rightItem.getCount() + "件");
            // The tag is how RightRoomClickListener finds the room to open.
            rightButton.setTag(rightItem);
        }
        // These listeners take the room from the tag, so they need no row index.
        leftButton.setOnClickListener(new LeftRoomClickListener(this));
        rightButton.setOnClickListener(new RightRoomClickListener(this));
        return rowView;
    }
}

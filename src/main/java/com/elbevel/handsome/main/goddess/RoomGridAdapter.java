/*
 * Fills a two-column room grid from RoomListFragment's myItems. Row 0 is a header with shelf and
 * collection cells. Each later row shows the room at (row - 1) * 2 on the left and the next one on
 * the right. Each bind creates click listeners that carry the row index, and they map it back into
 * myItems and set the fragment's editPosition or deletePosition before they act. The fragment's
 * selectMode decides whether delete buttons show.
 */
package com.elbevel.handsome.main.goddess;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.RoomModelItem;
import com.elbevel.handsome.widget.HeadWebImageView;

class RoomGridAdapter extends BaseAdapter {
    /**
     * This adapter reads myItems, shelves, collection, selectMode and activity from this fragment
     * on every call, so changes show up at the next refresh.
     */
    final RoomListFragment outer;

    RoomGridAdapter(RoomListFragment gogoFragment) {
        outer = gogoFragment;
    }

    // one header row plus two rooms per row
    @Override
    public int getCount() {
        // With no list there is only the header row.
        if (outer.myItems == null) {
            return 1;
        }
        // For example 5 rooms: 5 % 2 = 1, so 5 / 2 + 2 = 4 rows, which is the header plus three.
        // For 4 rooms: 4 / 2 + 1 = 3 rows.
        return outer.myItems.size() % 2 > 0 ? outer.myItems.size() / 2 + 2 : outer.myItems.size() / 2 + 1;
    }

    @Override
    public Object getItem(int position) {
        return outer.myItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        View rowView = convertView;
        // The header is inflated fresh on each bind and convertView is ignored.
        if (position == 0) {
            // header row with the shelf and collection entries
            rowView = outer.activity.getLayoutInflater().inflate(R.layout.layout_fans_room_room_add_item, null);
            // Marking the header root with this id lets the else branch spot a recycled header and
            // inflate a room row in its place.
            rowView.setId(R.id.ll_fans_room_item);
            RelativeLayout leftLayout = (RelativeLayout) rowView.findViewById(R.id.rl_left);
            RelativeLayout rightLayout = (RelativeLayout) rowView.findViewById(R.id.rl_right);
            HeadWebImageView leftImage = (HeadWebImageView) rowView.findViewById(R.id.wiv_image_left);
            WebImageView rightImage = (WebImageView) rowView.findViewById(R.id.wiv_image_right);
            TextView leftText = (TextView) rowView.findViewById(R.id.tv_left_count);
            TextView rightText = (TextView) rowView.findViewById(R.id.tv_right_count);
            // The header cells get content and clicks only once shelves is set. collection is read
            // with no null check of its own, so it must be set whenever shelves is.
            if (outer.shelves != null) {
                if (TextUtils.isEmpty(outer.shelves.getPhoto())) {
                    leftImage.setImageResource(R.drawable.ic_default_shelf);
                } else {
                    leftImage.setImageUrlParts(outer.shelves.getPhoto(), "-w150");
                }
                if (TextUtils.isEmpty(outer.collection.getPhoto())) {
                    rightImage.setImageResource(R.drawable.ic_default_collection);
                } else {
                    rightImage.setImageUrlParts(outer.collection.getPhoto(), "-w150");
                }
                leftText.setText(outer.shelves.getCount() + "");
                rightText.setText(outer.collection.getCount() + "");

                leftLayout.setOnClickListener(new MyShelfClickListener(this));
                rightLayout.setOnClickListener(new OpenEmptyRoomListener(this));
            }
        } else {
            // A recycled room row is reused, but a recycled header has another layout and is
            // replaced.
            if (rowView == null || rowView.getId() == R.id.ll_fans_room_item) {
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
            ImageButton leftDeleteButton = (ImageButton) rowView.findViewById(R.id.ib_upload_hint_left);
            ImageButton rightDeleteButton = (ImageButton) rowView.findViewById(R.id.ib_upload_hint_right);
            ImageView leftStatusView = (ImageView) rowView.findViewById(R.id.iv_status_left);
            ImageView rightStatusView = (ImageView) rowView.findViewById(R.id.iv_status_right);
            // Row 1 reads index 0 and row 2 reads index 2.
            RoomModelItem leftItem = (RoomModelItem) outer.myItems.get((position - 1) * 2);
            if (!TextUtils.isEmpty(leftItem.getPhoto())) {
                leftImage.setImageUrlParts(leftItem.getPhoto(), "-w150");
            } else {
                leftImage.setImageResource(R.drawable.ic_default_room);
            }
            leftText.setText(leftItem.getTitle());
            leftButton.setText(leftItem.getCount() + "件");
            // The status flag controls whether the status marker is shown.
            if (leftItem.isStatus()) {
                leftStatusView.setVisibility(View.VISIBLE);
            } else {
                leftStatusView.setVisibility(View.GONE);
            }
            // Delete buttons are shown only while the fragment is in selectMode.
            if (outer.selectMode) {
                leftDeleteButton.setVisibility(View.VISIBLE);
            } else {
                leftDeleteButton.setVisibility(View.GONE);
            }

            // The tag lets LeftTagClickListener read this room without an index.
            leftButton.setTag(leftItem);
            // With an odd count the last row has no right room; for example with 5 rooms, row 3
            // gives (3 - 1) * 2 + 1 = 5, which equals the size. INVISIBLE keeps the cell's space,
            // so the left cell keeps its width.
            if ((position - 1) * 2 + 1 == outer.myItems.size()) {
                rightLayout.setVisibility(View.INVISIBLE);
            } else {
                rightLayout.setVisibility(View.VISIBLE);
                RoomModelItem rightItem = (RoomModelItem) outer.myItems.get((position - 1) * 2 + 1);
                if (!TextUtils.isEmpty(rightItem.getPhoto())) {
                    rightImage.setImageUrlParts(rightItem.getPhoto(), "-w150");
                } else {
                    rightImage.setImageResource(R.drawable.ic_default_room);
                }
                rightText.setText(rightItem.getTitle());
                rightButton.setText(rightItem.getCount() + "件");
                if (rightItem.isStatus()) {
                    rightStatusView.setVisibility(View.VISIBLE);
                } else {
                    rightStatusView.setVisibility(View.GONE);
                }
                if (outer.selectMode) {
                    rightDeleteButton.setVisibility(View.VISIBLE);
                } else {
                    rightDeleteButton.setVisibility(View.GONE);
                }
                // The tag lets RightTagClickListener read this room without an index.
                rightButton.setTag(rightItem);
            }
            // Listeners are rebuilt on every bind so a recycled row carries its current row index,
            // not the one from its last use.
            leftImage.setOnClickListener(new LeftRoomOpenListener(this, position));
            rightImage.setOnClickListener(new RightRoomOpenListener(this, position));
            leftButton.setOnClickListener(new LeftTagClickListener(this));
            rightButton.setOnClickListener(new RightTagClickListener(this));
            leftDeleteButton.setOnClickListener(new LeftDeleteRoomListener(this, position));
            rightDeleteButton.setOnClickListener(new RightDeleteRoomListener(this, position));
        }
        return rowView;
    }
}

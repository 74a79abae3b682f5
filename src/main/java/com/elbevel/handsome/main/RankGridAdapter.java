/*
 * Lays out a RankListFragment's items as a header plus a two-column grid. Row 0 shows items[0] in
 * a header, and each row i shows items[1+2i] on the left and items[2+2i] on the right. A side with
 * no item is hidden. Drawing row 0 stores items[0] in fragment.selectedItem, which the header's
 * chat and avatar listeners read. Each grid cell's tag is its RankModelItem, which the left and
 * right click listeners read.
 */
package com.elbevel.handsome.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.RankModelItem;
import com.elbevel.handsome.widget.TagTextView;

class RankGridAdapter extends BaseAdapter
{
    /**
     * The fragment owns the data: items, selectedItem, activity and handler are all read from it,
     * and the adapter keeps no list of its own.
     */
    final RankListFragment fragment;

    RankGridAdapter(RankListFragment rankListFragment)
    {
        fragment = rankListFragment;
    }

    // Row 0 also shows the first item as a header; every row holds the next two items.
    @Override
    public int getCount()
    {
        // With fewer than two items, 0 items gives no rows, and 1 item gives one row that shows
        // only the header.
        if(fragment.items.size() <= 1)
        {
            if(fragment.items.size() == 0)
                return 0;
            else
                return 1;
        }
        // Otherwise the row count is (size - 1) / 2 rounded up. For example, size 6 leaves 5 grid
        // items; 5 % 2 is 1, so 5 / 2 + 1 = 3 rows. Size 5 leaves 4 grid items, giving 2 rows.
        if((fragment.items.size() - 1) % 2 > 0)
            return (fragment.items.size() - 1) / 2 + 1;
        else
            return (fragment.items.size() - 1) / 2;
    }

    /**
     * Indexes items by position as given, not by row.
     */
    @Override
    public Object getItem(int i)
    {
        return fragment.items.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        return 0L;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent)
    {
        // A recycled view keeps the visibility of each part. So every branch below sets the header
        // and both cells visible or hidden itself.
        if(view == null)
            view = fragment.getActivity().getLayoutInflater().inflate(R.layout.rank_list_item, null);
        RelativeLayout headLayout = (RelativeLayout)view.findViewById(R.id.rank_head);
        // Only row 0 shows the header. Each time row 0 is drawn, it overwrites
        // fragment.selectedItem with items[0], even after RankChatClickListener has put another
        // item there.
        if(i == 0)
        {
            headLayout.setVisibility(View.VISIBLE);
            fragment.selectedItem = (RankModelItem)fragment.items.get(i);
            WebImageView headPhotoView = (WebImageView)view.findViewById(R.id.rank_item_head_photo);
            TextView headNameView = (TextView)view.findViewById(R.id.rank_item_head_name);
            TagTextView headTag1View = (TagTextView)view.findViewById(R.id.rank_item_head_tag_1);
            TagTextView headTag2View = (TagTextView)view.findViewById(R.id.rank_item_head_tag_2);
            TextView headInfoView = (TextView)view.findViewById(R.id.rank_item_head_info);
            Button headMsgButton = (Button)view.findViewById(R.id.rank_item_head_msg);
            headPhotoView.setImageUrlParts(fragment.selectedItem.getPhoto(), "-w640");
            headNameView.setText(fragment.selectedItem.getNickname());
            headInfoView.setText(fragment.selectedItem.getInfo());
            
            // For a sex value of "0", the message button is made INVISIBLE and keeps its space.
            // Otherwise it is tagged with the header item, and RankChatClickListener reads that
            // tag.
            if(AppConfig.currentUser.getSex().equals("0"))
                headMsgButton.setVisibility(View.INVISIBLE);
            else
            {
                headMsgButton.setTag(fragment.selectedItem);
                headMsgButton.setOnClickListener(new RankChatClickListener(this));
            }
            // Tag rule, repeated for both cells below: no tags hides both views, one tag shows
            // only the first, two or more show the first two. Both views are set VISIBLE first,
            // because a recycled view may have hidden them.
            if(fragment.selectedItem.getTags().length > 0)
            {
                headTag1View.setVisibility(View.VISIBLE);
                headTag2View.setVisibility(View.VISIBLE);
                headTag1View.setText(fragment.selectedItem.getTags()[0]);
                if(fragment.selectedItem.getTags().length > 1)
                    headTag2View.setText(fragment.selectedItem.getTags()[1]);
                else
                    headTag2View.setVisibility(View.GONE);
            } else
            {
                headTag1View.setVisibility(View.GONE);
                headTag2View.setVisibility(View.GONE);
            }
            // Tapping the header opens the profile of selectedItem through
            // RankAvatarClickListener.
            headLayout.setOnClickListener(new RankAvatarClickListener(this));
        } else
        {
            headLayout.setVisibility(View.GONE);
        }
        RelativeLayout leftItemLayout = (RelativeLayout)view.findViewById(R.id.rank_item_1);
        // With a single item, the only row has no grid items, so the left cell is hidden. With two
        // or more, row i's left item is items[1 + 2i]; for example, row 2 uses items[5].
        if(fragment.items.size() == 1)
        {
            leftItemLayout.setVisibility(View.INVISIBLE);
        } else
        {
            leftItemLayout.setVisibility(View.VISIBLE);
            RankModelItem leftItem = (RankModelItem)fragment.items.get(1 + i * 2);
            WebImageView leftPhotoView = (WebImageView)view.findViewById(R.id.rank_item_1_photo);
            TextView leftNameView = (TextView)view.findViewById(R.id.rank_item_1_name);
            TagTextView leftTag1View = (TagTextView)view.findViewById(R.id.rank_item_1_tag_1);
            TagTextView leftTag2View = (TagTextView)view.findViewById(R.id.rank_item_1_tag_2);
            TextView leftInfoView = (TextView)view.findViewById(R.id.rank_item_1_info);
            leftPhotoView.setImageUrlParts(leftItem.getPhoto(), "-h450");
            leftNameView.setText(leftItem.getNickname());
            leftInfoView.setText(leftItem.getInfo());
            if(leftItem.getTags().length > 0)
            {
                leftTag1View.setVisibility(View.VISIBLE);
                leftTag2View.setVisibility(View.VISIBLE);
                leftTag1View.setText(leftItem.getTags()[0]);
                if(leftItem.getTags().length > 1)
                    leftTag2View.setText(leftItem.getTags()[1]);
                else
                    leftTag2View.setVisibility(View.GONE);
            } else
            {
                leftTag1View.setVisibility(View.GONE);
                leftTag2View.setVisibility(View.GONE);
            }
            leftItemLayout.setTag(leftItem);
        }
        RelativeLayout rightItemLayout = (RelativeLayout)view.findViewById(R.id.rank_item_2);
        // The right item items[2 + 2i] exists only when 1 + 2i < size - 1. For example, with size
        // 4, row 1 gives 3 >= 3, so the right cell is hidden; with size 5, the same row shows
        // items[4]. With size 1, 1 >= 0 also hides it.
        if(1 + i * 2 >= -1 + fragment.items.size())
        {
            rightItemLayout.setVisibility(View.INVISIBLE);
        } else
        {
            rightItemLayout.setVisibility(View.VISIBLE);
            RankModelItem rightItem = (RankModelItem)fragment.items.get(2 + i * 2);
            WebImageView rightPhotoView = (WebImageView)view.findViewById(R.id.rank_item_2_photo);
            TextView rightNameView = (TextView)view.findViewById(R.id.rank_item_2_name);
            TagTextView rightTag1View = (TagTextView)view.findViewById(R.id.rank_item_2_tag_1);
            TagTextView rightTag2View = (TagTextView)view.findViewById(R.id.rank_item_2_tag_2);
            TextView rightInfoView = (TextView)view.findViewById(R.id.rank_item_2_info);
            rightPhotoView.setImageUrlParts(rightItem.getPhoto(), "-h450");
            rightNameView.setText(rightItem.getNickname());
            rightInfoView.setText(rightItem.getInfo());
            if(rightItem.getTags().length > 0)
            {
                rightTag1View.setVisibility(View.VISIBLE);
                rightTag2View.setVisibility(View.VISIBLE);
                rightTag1View.setText(rightItem.getTags()[0]);
                if(rightItem.getTags().length > 1)
                    rightTag2View.setText(rightItem.getTags()[1]);
                else
                    rightTag2View.setVisibility(View.GONE);
            } else
            {
                rightTag1View.setVisibility(View.GONE);
                rightTag2View.setVisibility(View.GONE);
            }
            rightItemLayout.setTag(rightItem);
        }
        // New listeners are made on every bind. They hold only this adapter and read the item from
        // the clicked cell's tag at tap time.
        leftItemLayout.setOnClickListener(new RankLeftItemClickListener(this));
        rightItemLayout.setOnClickListener(new RankRightItemClickListener(this));
        return view;
    }

}

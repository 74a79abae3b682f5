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

/**
 * Lays out the ranking as rows. Item 0 is a header in row 0, and items 1 onward follow in pairs as
 * a left and a right cell.
 */
class RankGridAdapter extends BaseAdapter
{
    final RankListFragment fragment;

    RankGridAdapter(RankListFragment rankfragment)
    {
        fragment = rankfragment;
    }

    // Row 0 also shows the first item as a header; every row holds the next two items.
    @Override
    public int getCount()
    {
        if(fragment.items.size() <= 1)
        {
            if(fragment.items.size() == 0)
                return 0;
            else
                return 1;
        }
        // Worked example: 6 items leave 5 after the header, and 5 % 2 = 1, so there are 5/2 + 1 =
        // 3 rows. With 5 items there are 4/2 = 2 rows. A single item gives one row holding only
        // the header.
        if((fragment.items.size() - 1) % 2 > 0)
            return (fragment.items.size() - 1) / 2 + 1;
        else
            return (fragment.items.size() - 1) / 2;
    }

    @Override
    public Object getItem(int i)
    {
        // Indexes items by position directly, so it does not return the items a row actually
        // shows.
        return fragment.items.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // Every row reports id 0.
        return 0L;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        // A reused view comes back with the state of an earlier row, so each section below sets
        // its visibility again.
        if(view == null)
            view = fragment.getActivity().getLayoutInflater().inflate(R.layout.rank_list_item, null);
        RelativeLayout relativelayout = (RelativeLayout)view.findViewById(R.id.rank_head);
        // Only row 0 shows the header. Visibility 0 is VISIBLE, 4 is INVISIBLE and 8 is GONE.
        if(i == 0)
        {
            relativelayout.setVisibility(0);
            // The header click listener reads selectedItem, so it is set here while row 0 is
            // bound.
            fragment.selectedItem = (RankModelItem)fragment.items.get(i);
            WebImageView webimageview = (WebImageView)view.findViewById(R.id.rank_item_head_photo);
            TextView textview = (TextView)view.findViewById(R.id.rank_item_head_name);
            TagTextView tagtextview = (TagTextView)view.findViewById(R.id.rank_item_head_tag_1);
            TagTextView tagtextview2 = (TagTextView)view.findViewById(R.id.rank_item_head_tag_2);
            TextView textview2 = (TextView)view.findViewById(R.id.rank_item_head_info);
            Button button = (Button)view.findViewById(R.id.rank_item_head_msg);
            webimageview.setImageUrlParts(fragment.selectedItem.getPhoto(), "-w640");
            textview.setText(fragment.selectedItem.getNickname());
            textview2.setText(fragment.selectedItem.getInfo());
            
            // For gender "0" the chat button is hidden but keeps its space. Otherwise it carries
            // the item as its tag for RankChatClickListener.
            if(AppConfig.currentUser.getSex().equals("0"))
                button.setVisibility(4);
            else
            {
                button.setTag(fragment.selectedItem);
                button.setOnClickListener(new RankChatClickListener(this));
            }
            // At most two tags are shown, and any missing tag view is removed with GONE.
            if(fragment.selectedItem.getTags().length > 0)
            {
                tagtextview.setVisibility(0);
                tagtextview2.setVisibility(0);
                tagtextview.setText(fragment.selectedItem.getTags()[0]);
                if(fragment.selectedItem.getTags().length > 1)
                    tagtextview2.setText(fragment.selectedItem.getTags()[1]);
                else
                    tagtextview2.setVisibility(8);
            } else
            {
                tagtextview.setVisibility(8);
                tagtextview2.setVisibility(8);
            }
            relativelayout.setOnClickListener(new RankAvatarClickListener(this));
        } else
        {
            relativelayout.setVisibility(8);
        }
        RelativeLayout relativelayout1 = (RelativeLayout)view.findViewById(R.id.rank_item_1);
        // With one item there is no left cell. It is made invisible so the row keeps its layout.
        if(fragment.items.size() == 1)
        {
            relativelayout1.setVisibility(4);
        } else
        {
            relativelayout1.setVisibility(0);
            // The left cell of row i shows item 2i+1. For example, row 2 shows item 5.
            RankModelItem rankmodelitem1 = (RankModelItem)fragment.items.get(1 + i * 2);
            WebImageView webimageview1 = (WebImageView)view.findViewById(R.id.rank_item_1_photo);
            TextView textview3 = (TextView)view.findViewById(R.id.rank_item_1_name);
            TagTextView tagtextview4 = (TagTextView)view.findViewById(R.id.rank_item_1_tag_1);
            TagTextView tagtextview5 = (TagTextView)view.findViewById(R.id.rank_item_1_tag_2);
            TextView textview6 = (TextView)view.findViewById(R.id.rank_item_1_info);
            webimageview1.setImageUrlParts(rankmodelitem1.getPhoto(), "-h450");
            textview3.setText(rankmodelitem1.getNickname());
            textview6.setText(rankmodelitem1.getInfo());
            if(rankmodelitem1.getTags().length > 0)
            {
                tagtextview4.setVisibility(0);
                tagtextview5.setVisibility(0);
                tagtextview4.setText(rankmodelitem1.getTags()[0]);
                if(rankmodelitem1.getTags().length > 1)
                    tagtextview5.setText(rankmodelitem1.getTags()[1]);
                else
                    tagtextview5.setVisibility(8);
            } else
            {
                tagtextview4.setVisibility(8);
                tagtextview5.setVisibility(8);
            }
            // The click listeners read the item from this tag.
            relativelayout1.setTag(rankmodelitem1);
        }
        RelativeLayout relativelayout2 = (RelativeLayout)view.findViewById(R.id.rank_item_2);
        // The right cell shows item 2i+2 only if it exists. For example, 6 items in row 2 give 5
        // >= 5, so the cell is hidden.
        if(1 + i * 2 >= -1 + fragment.items.size())
        {
            relativelayout2.setVisibility(4);
        } else
        {
            relativelayout2.setVisibility(0);
            RankModelItem rankmodelitem = (RankModelItem)fragment.items.get(2 + i * 2);
            WebImageView webimageview2 = (WebImageView)view.findViewById(R.id.rank_item_2_photo);
            TextView textview4 = (TextView)view.findViewById(R.id.rank_item_2_name);
            TagTextView tagtextview = (TagTextView)view.findViewById(R.id.rank_item_2_tag_1);
            TagTextView tagtextview6 = (TagTextView)view.findViewById(R.id.rank_item_2_tag_2);
            TextView textview7 = (TextView)view.findViewById(R.id.rank_item_2_info);
            webimageview2.setImageUrlParts(rankmodelitem.getPhoto(), "-h450");
            textview4.setText(rankmodelitem.getNickname());
            textview7.setText(rankmodelitem.getInfo());
            if(rankmodelitem.getTags().length > 0)
            {
                tagtextview.setVisibility(0);
                tagtextview6.setVisibility(0);
                tagtextview.setText(rankmodelitem.getTags()[0]);
                if(rankmodelitem.getTags().length > 1)
                    tagtextview6.setText(rankmodelitem.getTags()[1]);
                else
                    tagtextview6.setVisibility(8);
            } else
            {
                tagtextview.setVisibility(8);
                tagtextview6.setVisibility(8);
            }
            relativelayout2.setTag(rankmodelitem);
        }
        relativelayout1.setOnClickListener(new RankLeftItemClickListener(this));
        relativelayout2.setOnClickListener(new RankRightItemClickListener(this));
        return view;
    }

}

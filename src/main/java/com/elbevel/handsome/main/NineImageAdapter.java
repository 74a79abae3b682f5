/*
 * Feeds a grid of up to nine images for a feed item, loading each through Picasso with a
 * placeholder. It uses the activity held by ProductListAdapter to inflate cells and as the Picasso
 * context. Each cell is tagged with its Nine, so HomeNineGridItemClickListener can read the gid on
 * tap.
 */
package com.elbevel.handsome.main;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.HomeNineModelItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

class NineImageAdapter extends BaseAdapter
{
    final ProductListAdapter adapter;
    private ArrayList<HomeNineModelItem.Nine> nineList;

    public NineImageAdapter(ProductListAdapter productlistadapter, ArrayList arraylist)
    {
        adapter = productlistadapter;
        nineList = arraylist;
    }

    @Override
    public int getCount()
    {
        // Caps the grid at nine cells. With 12 images getCount returns 9, so positions 9 to 11 are
        // not displayed.
        if(nineList.size() <= 9)
            return nineList.size();
        else
            return 9;
    }

    @Override
    public Object getItem(int i)
    {
        return nineList.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        return 0L;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        HomeNineModelItem.Nine nine = (HomeNineModelItem.Nine)getItem(i);
        if(view == null)
            view = adapter.activity.getLayoutInflater().inflate(R.layout.nine_grid_item, null);
        // The tag is set on every call, before the image load. So a recycled cell always carries
        // the Nine of its current position, even when no image is loaded.
        view.setTag(nine);
        WebImageView webimageview = (WebImageView)view.findViewById(R.id.nine_gird_item);
        // A null or empty image URL skips the load and leaves whatever the cell showed before.
        if(!TextUtils.isEmpty(nine.getImg()))
            Picasso.with(adapter.activity).load(nine.getImg()).placeholder(R.drawable.res_7f020159).into(webimageview);
        return view;
    }
}

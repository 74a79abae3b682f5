/*
 * Feeds a grid of user avatars, up to six, loading each through Picasso with a placeholder. It
 * uses the activity held by ProductListAdapter both to inflate cells and as the Picasso context.
 * Each cell view is tagged with its User, which a click listener such as
 * HomeNineUserItemClickListener reads back on tap.
 */
package com.elbevel.handsome.main;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elbevel.handsome.R;
import com.elbevel.handsome.model.HomeNineModelItem;
import com.elbevel.handsome.widget.HeadWebImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

class HeadAvatarAdapter2 extends BaseAdapter
{
    final ProductListAdapter adapter;
    private ArrayList<HomeNineModelItem.User> userList;

    public HeadAvatarAdapter2(ProductListAdapter productlistadapter, ArrayList arraylist)
    {
        adapter = productlistadapter;
        userList = arraylist;
    }

    @Override
    public int getCount()
    {
        // Caps the count at six. With 10 users getCount returns 6, so only positions 0 to 5 are
        // asked for and later users are not shown.
        if(userList.size() <= 6)
            return userList.size();
        else
            return 6;
    }

    @Override
    public Object getItem(int i)
    {
        return userList.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // Every item id is 0, so ids cannot tell items apart.
        return 0L;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        HomeNineModelItem.User user = (HomeNineModelItem.User)getItem(i);
        // A recycled cell is reused when given. A new one is inflated with a null parent, so
        // layout params from the XML root are not applied.
        if(view == null)
            view = adapter.activity.getLayoutInflater().inflate(R.layout.home_grid_item, null);
        HeadWebImageView headwebimageview = (HeadWebImageView)view.findViewById(R.id.home_grid_head);
        // A null or empty avatar skips the load and leaves the image view as it was, which for a
        // recycled cell is the previous user's picture.
        if(!TextUtils.isEmpty(user.getAvatar()))
            Picasso.with(adapter.activity).load(user.getAvatar()).placeholder(R.drawable.res_7f020089).into(headwebimageview);
        // The tag is set on every call, so a recycled cell always carries the User of its current
        // position.
        view.setTag(user);
        return view;
    }
}

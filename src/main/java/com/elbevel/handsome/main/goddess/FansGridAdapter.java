/*
 * Binds MyFansActivity's dataList as rows of up to three fans, each cell showing an avatar and a
 * nickname and opening that fan's profile when tapped. Row i covers list indexes i*3 to i*3+2. The
 * three click listeners get only i and recompute the index when clicked. The adapter keeps no copy
 * of the data and reads the activity's list on every call.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevel.handsome.R;
import com.elbevel.handsome.model.FansMaleModelItem;
import com.elbevel.handsome.widget.HeadWebImageView;

// Shows the fans three per row.
class FansGridAdapter extends BaseAdapter {
    /**
     * Owner of dataList and the layout inflater; every count and cell reads through it.
     */
    final MyFansActivity fansActivity;

    FansGridAdapter(MyFansActivity activity)
    {
        fansActivity = activity;
    }

    public int getCount()
    {        
                // Rounds up: 7 fans give 7/3 = 2 full rows plus one partial row, so 3; 6 fans give
                // exactly 2; an empty list gives 0.
                return fansActivity.dataList.size() % 3 > 0 ? fansActivity.dataList.size() / 3 + 1 :
                (int)(fansActivity.dataList.size() / 3);
    }

    /**
     * No item objects or ids are exposed; getView binds straight from dataList by row index.
     */
    public Object getItem(int i)
    {
        return null;
    }

    public long getItemId(int i)
    {
        return 0L;
    }

    public View getView(int i, View view, ViewGroup parent)
    {
        // A recycled row is reused as is, so every visibility, image and text below must be set
        // again.
        if(view == null)
            view = fansActivity.getLayoutInflater().inflate(R.layout.fans_list_item, null);
        RelativeLayout firstItemLayout = (RelativeLayout)view.findViewById(R.id.fans_item_layout_1);
        RelativeLayout secondItemLayout = (RelativeLayout)view.findViewById(R.id.fans_item_layout_2);
        RelativeLayout thirdItemLayout = (RelativeLayout)view.findViewById(R.id.fans_item_layout_3);
        HeadWebImageView firstHeadView = (HeadWebImageView)view.findViewById(R.id.fans_item_head_1);
        HeadWebImageView secondHeadView = (HeadWebImageView)view.findViewById(R.id.fans_item_head_2);
        HeadWebImageView thirdHeadView = (HeadWebImageView)view.findViewById(R.id.fans_item_head_3);
        TextView firstNameView = (TextView)view.findViewById(R.id.fans_item_msg_num_1);
        TextView secondNameView = (TextView)view.findViewById(R.id.fans_item_msg_num_2);
        TextView thirdNameView = (TextView)view.findViewById(R.id.fans_item_msg_num_3);
        // Last row with one fan: with 7 fans, row 2 gives 2*3+1 = 7, so only the first cell shows.
        // INVISIBLE rather than GONE keeps the empty cells' space, so the shown cell sits where it
        // would in a full row.
        if(i * 3 + 1 == fansActivity.dataList.size())
        {
            firstItemLayout.setVisibility(View.VISIBLE);
            secondItemLayout.setVisibility(View.INVISIBLE);
            thirdItemLayout.setVisibility(View.INVISIBLE);
            firstHeadView.setImageUrlParts(((FansMaleModelItem)fansActivity.dataList.get(i * 3)).getAvatar(), "-w290");
            firstNameView.setText(((FansMaleModelItem)fansActivity.dataList.get(i * 3)).getNickname());
        } else
        if(i * 3 + 2 == fansActivity.dataList.size())
        {
            // Last row with two fans: with 8 fans, row 2 gives 2*3+2 = 8, so the third cell is
            // hidden.
            firstItemLayout.setVisibility(View.VISIBLE);
            secondItemLayout.setVisibility(View.VISIBLE);
            thirdItemLayout.setVisibility(View.INVISIBLE);
            firstHeadView.setImageUrlParts(((FansMaleModelItem)fansActivity.dataList.get(i * 3)).getAvatar(), "-w290");
            secondHeadView.setImageUrlParts(((FansMaleModelItem)fansActivity.dataList.get(i * 3 + 1)).getAvatar(), "-w290");
            firstNameView.setText(((FansMaleModelItem)fansActivity.dataList.get(i * 3)).getNickname());
            secondNameView.setText(((FansMaleModelItem)fansActivity.dataList.get(i * 3 + 1)).getNickname());
        } else
        {
            // a recycled row may have had hidden cells
            firstItemLayout.setVisibility(View.VISIBLE);
            // This branch covers every full row, including the last row when the count is a
            // multiple of three.
            secondItemLayout.setVisibility(View.VISIBLE);
            thirdItemLayout.setVisibility(View.VISIBLE);
            firstHeadView.setImageUrlParts(((FansMaleModelItem)fansActivity.dataList.get(i * 3)).getAvatar(), "-w290");
            secondHeadView.setImageUrlParts(((FansMaleModelItem)fansActivity.dataList.get(i * 3 + 1)).getAvatar(), "-w290");
            thirdHeadView.setImageUrlParts(((FansMaleModelItem)fansActivity.dataList.get(i * 3 + 2)).getAvatar(), "-w290");
            firstNameView.setText(((FansMaleModelItem)fansActivity.dataList.get(i * 3)).getNickname());
            secondNameView.setText(((FansMaleModelItem)fansActivity.dataList.get(i * 3 + 1)).getNickname());
            thirdNameView.setText(((FansMaleModelItem)fansActivity.dataList.get(i * 3 + 2)).getNickname());
        }
        // New listeners are made on every bind with this row index, so a recycled row never keeps
        // the index of the row it showed before.
        firstItemLayout.setOnClickListener(new FansFirstClickListener(this, i));
        secondItemLayout.setOnClickListener(new FansSecondClickListener(this, i));
        thirdItemLayout.setOnClickListener(new FansThirdClickListener(this, i));
        return view;
    }
}

/*
 * Opens the profile of the second fan in a three-fan grid row of MyFansActivity.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

import com.elbevel.handsome.main.male.MaleShowActivity;
import com.elbevel.handsome.model.FansMaleModelItem;

class FansSecondClickListener
    implements android.view.View.OnClickListener
{

    public void onClick(View view)
    {
        // position is the row index, so row 2 maps to dataList index 2*3+1 = 7; the list is read
        // at click time.
        MaleShowActivity.start(adapter.fansActivity, ((FansMaleModelItem)adapter.fansActivity.dataList.get(position * 3 + 1)).getUid());
    }

    final FansGridAdapter adapter;
    final int position;

    FansSecondClickListener(FansGridAdapter a,int apos)
    {
        adapter=a;
        position=apos;
    }
}

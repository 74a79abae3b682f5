/*
 * Opens the profile of the first fan in a three-fan grid row of MyFansActivity.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

import com.elbevel.handsome.main.male.MaleShowActivity;
import com.elbevel.handsome.model.FansMaleModelItem;

class FansFirstClickListener
    implements android.view.View.OnClickListener
{

    public void onClick(View view)
    {
        // position is the row index, so row 2 maps to dataList index 2*3 = 6; the list is read at
        // click time.
        MaleShowActivity.start(adapter.fansActivity, ((FansMaleModelItem)adapter.fansActivity.dataList.get(position * 3)).getUid());
    }

    final FansGridAdapter adapter;
    final int position;

    FansFirstClickListener(FansGridAdapter a,int apos)
    {
        adapter=a;
        position=apos;
    }
}

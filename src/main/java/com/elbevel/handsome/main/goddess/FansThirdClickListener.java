/*
 * Opens the profile of the third fan in a three-fan grid row of MyFansActivity.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

import com.elbevel.handsome.main.male.MaleShowActivity;
import com.elbevel.handsome.model.FansMaleModelItem;

class FansThirdClickListener
    implements android.view.View.OnClickListener
{

    public void onClick(View view)
    {
        // position is the row index, so row 2 maps to dataList index 2*3+2 = 8; the list is read
        // at click time.
        MaleShowActivity.start(adapter.fansActivity, ((FansMaleModelItem)adapter.fansActivity.dataList.get(position * 3 + 2)).getUid());
    }

    final FansGridAdapter adapter;
    final int position;

    FansThirdClickListener(FansGridAdapter a,int  apos)
    {
        adapter=a;
        position=apos;
    }
}

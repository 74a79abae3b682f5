package com.elbevel.handsome.main.goddess;

import android.view.View;

import com.elbevel.handsome.main.male.MaleShowActivity;
import com.elbevel.handsome.model.FansModelItem;

/**
 * Opens the third fan of a row. position is the row index, so the fan is at position * 3 + 2.
 */
class FansThirdClickListener
    implements android.view.View.OnClickListener
{

    public void onClick(View view)
    {
        MaleShowActivity.start35(adapter.fansActivity, ((FansModelItem)adapter.fansActivity.dataList.get(position * 3 + 2)).getUuid());
    }

    final FansGridAdapter adapter;
    final int position;

    FansThirdClickListener(FansGridAdapter a,int  apos)
    {
        adapter=a;
        position=apos;
    }
}

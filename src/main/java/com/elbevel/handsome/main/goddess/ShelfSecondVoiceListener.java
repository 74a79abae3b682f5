package com.elbevel.handsome.main.goddess;

import android.view.View;
import android.widget.ImageView;

import com.elbevel.handsome.model.ShelfGoodModelItem;

class ShelfSecondVoiceListener
    implements android.view.View.OnClickListener
{

    public void onClick(View view)
    {
        // position is the row index, so the right item is at position * 2 + 1.
        adapter.shelfActivity.shelfGood = (ShelfGoodModelItem)adapter.shelfActivity.dataList.get(position * 2 + 1);
        // MyShelfHandler resets the icon on playView, so playView must point at this row's image
        // before startVoicePlayback runs.
        adapter.shelfActivity.playView = imageView;
        adapter.shelfActivity.startVoicePlayback();
    }

    final ShelfGoodsAdapter adapter;
    final int position;
    final ImageView imageView;

    ShelfSecondVoiceListener( ShelfGoodsAdapter shelfAdapter,int i,ImageView voiceView)
    {
        adapter=shelfAdapter;
        position=i;
        imageView=voiceView;
    }
}

/*
 * Repeating one-second tick: each run sends an empty message to adapter.uiHandler, then reposts
 * itself on that handler after 1000 ms.
 */
package com.elbevel.handsome.main;

import android.os.Message;

class CountdownTicker
    implements Runnable
{
    final ProductListAdapter adapter;

    CountdownTicker(ProductListAdapter productlistadapter)
    {
        adapter = productlistadapter;
    }

    @Override
    public void run()
    {
        adapter.uiHandler.sendMessage(Message.obtain());
        adapter.uiHandler.postDelayed(this, 1000L);
    }
}

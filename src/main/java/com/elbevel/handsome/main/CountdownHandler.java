/*
 * Runs the countdown shown on the current class card of a ProductListAdapter, handling one tick
 * per message. Each message advances adapter.lastUpdate and redraws the hours, minutes, seconds
 * and tenths views of adapter.currentHolder from the time left. When the time runs out it shows
 * zeros and sets adapter.loaded, which HomeClassClickListener checks.
 */
package com.elbevel.handsome.main;

import android.os.Handler;
import android.os.Message;

import com.elbevel.handsome.model.HomeListModelItem;

class CountdownHandler extends Handler
{
    /**
     * The handler keeps no counters of its own. currentHolder, lastUpdate, loaded and
     * splitToDigits all belong to this shared adapter.
     */
    final ProductListAdapter adapter;

    CountdownHandler(ProductListAdapter productlistadapter)
    {
        adapter = productlistadapter;
    }

    // Called once a second; shows the time left until the class timeout.
    @Override
    public void handleMessage(Message message)
    {
        // With no holder the message is dropped, and lastUpdate is not advanced either.
        if(adapter.currentHolder != null)
        {
            // The timeout string is parsed again on every tick, and non-numeric text throws
            // NumberFormatException. For example, with timeout "90" and lastUpdate at 89, the
            // increment makes 90; since 90 <= 90 holds, 0 goes to splitToDigits. The next tick
            // makes 91 and takes the zero branch.
            long l = Long.parseLong(((HomeListModelItem.HomeClassModelItem)adapter.currentHolder.item.getItem()).getTimeout());
            adapter.lastUpdate++;
            if(adapter.lastUpdate <= l)
            {
                int ai[] = adapter.splitToDigits((int)(l - adapter.lastUpdate));
                adapter.currentHolder.hoursView.setText("" + ai[0]);
                adapter.currentHolder.minutesView.setText("" + ai[1]);
                adapter.currentHolder.secondsView.setText("" + ai[2]);
                adapter.currentHolder.tenthsView.setText("" + ai[3]);
            } else
            {
                adapter.currentHolder.hoursView.setText("0");
                adapter.currentHolder.minutesView.setText("0");
                adapter.currentHolder.secondsView.setText("0");
                adapter.currentHolder.tenthsView.setText("0");
                // Marks the countdown as done, so a later tap in HomeClassClickListener refreshes
                // the fragment instead of sending its request.
                adapter.loaded = true;
            }
        }
    }
}

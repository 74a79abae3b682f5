/*
 * Message handler for MyShelfActivity, bound to the Looper of the thread that constructs it. On
 * message 1 it ends the voice animation and restores the icon on playView. Any other message code
 * is ignored.
 */
package com.elbevel.handsome.main.goddess;

import android.os.Message;
import com.elbevel.handsome.R;

class MyShelfHandler extends android.os.Handler
{

    public void handleMessage(Message message)
    {
        // playback finished: stop the animation and reset the icon
        if(message.what == 1)
        {
            // With oneShot set, the animation stops at its last frame instead of looping.
            shelfActivity.animDrawable.setOneShot(true);
            shelfActivity.playView.setBackgroundResource(R.drawable.res_7f0202c1);
        }
    }

    final MyShelfActivity shelfActivity;

    MyShelfHandler( MyShelfActivity a)
    {

        shelfActivity = a;
    }
}

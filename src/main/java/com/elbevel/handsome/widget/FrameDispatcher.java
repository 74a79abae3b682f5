/*
 * Hands a Runnable to one shared static FrameHandler in a message delayed 16 ms (integer 1000 /
 * 60).
 */
package com.elbevel.handsome.widget;

import android.os.Handler;
import android.os.Message;

public class FrameDispatcher {

    private final static Handler handler = new FrameHandler();

    public static void postFrame(Runnable r) {
        Message msg = new Message();
        msg.what = 1000;
        msg.obj = r;
        handler.sendMessageDelayed(msg, 1000 / 60);
    }
}

/*
 * Handler that asks its CircleWaveView to redraw on any message; postInvalidate may be called from
 * any thread.
 */
package com.elbevel.handsome.widget;

import android.os.Handler;
import android.os.Message;

class WaveInvalidateHandler extends Handler {

    final CircleWaveView view;

    WaveInvalidateHandler(CircleWaveView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        view.postInvalidate();
    }
}

/*
 * Touch listener that returns true for every event, so the view it is set on consumes all touches.
 * GoodsImageLoadListener sets it on the pager to stop swiping when there is a single image.
 */
package com.elbevel.handsome.chat.tools;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
        final GoodsImageLoadListener listener;

        ConsumeTouchListener(GoodsImageLoadListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            return true;
        }
    }

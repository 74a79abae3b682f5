/*
 * Scrolls the activity's scroll view back to its top-left corner as soon as an image load
 * succeeds. The URL and bitmap are ignored.
 */
package com.elbevel.handsome.main.goddess;

import android.graphics.Bitmap;

import com.elbevel.base.widget.OnImageSuccessListener;

class ScrollResetCallback implements OnImageSuccessListener {
    final SelectionActivity activity;
    ScrollResetCallback(SelectionActivity activity){
        this.activity = activity;
    }
    @Override
    public void onImageSuccess(String url, Bitmap bitmap) {
        activity.scrollView.scrollTo(0,0);
    }
}

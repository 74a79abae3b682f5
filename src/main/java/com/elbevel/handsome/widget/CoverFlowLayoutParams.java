/*
 * Gallery layout parameters built from a width and height, which are passed straight through.
 */
package com.elbevel.handsome.widget;

import android.widget.Gallery;

public class CoverFlowLayoutParams extends Gallery.LayoutParams {
    public CoverFlowLayoutParams(int viewWidth, int viewheight) {
        super(viewWidth, viewheight);
    }
}

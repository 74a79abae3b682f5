/*
 * Hit-tests a screen point against the bounds a view occupies on screen.
 */
package com.elbevel.handsome.media;

import android.view.View;

public class ViewUtils {

    public static boolean isPointInView(View v, float x, float y){
        int[] location = new int[2];
        v.getLocationOnScreen(location);

        int left = location[0];
        int top = location[1];
        int right = left + v.getWidth();
        int bottom = top + v.getHeight();
        // Edges count as inside, and x and y must be screen coordinates: a 50x40 view at 100,200
        // accepts 150,240 but not 151,240.
        if (x >= left && x <= right && y >= top && y <= bottom) {
            return true;
        }
        return false;
    }
}

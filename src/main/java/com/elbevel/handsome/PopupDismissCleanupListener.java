/*
 * Dismiss listener that empties the popup's content layout, when one was given, and clears the
 * caller's list, so both can be refilled the next time the popup is shown.
 */
package com.elbevel.handsome;

import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import java.util.ArrayList;

class PopupDismissCleanupListener implements PopupWindow.OnDismissListener {

    final HsBaseActivity activity;
    final RelativeLayout layout;
    final ArrayList list;

    PopupDismissCleanupListener(HsBaseActivity activity, RelativeLayout layout, ArrayList list) {
        this.activity = activity;
        this.layout = layout;
        this.list = list;
    }

    @Override
    public void onDismiss() {
        // layout may be null, for popups built without a content layout.
        if (layout != null)
            layout.removeAllViews();
        // list must be non-null; it is the caller's own list, cleared in place.
        list.clear();
    }
}

/*
 * When the filter popup closes, re-enables the arrow and restores full opacity, undoing
 * FilterToggleClickListener's dimming, then refreshes.
 */
package com.elbevel.handsome.main.goddess;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.PopupWindow;

class FilterPopupDismissListener implements PopupWindow.OnDismissListener {
    final ProductHouseActivity outer;

    FilterPopupDismissListener(ProductHouseActivity productHouseActivity) {
        outer = productHouseActivity;
    }

    @SuppressLint("NewApi")
	@Override
    public void onDismiss() {
        outer.arrowView.setEnabled(true);
        outer.arrowView.setAlpha(1f);
        // isEmpty is true for both null and "", so a fid cleared by ResetFilterClickListener leads
        // to a refresh.
        if (TextUtils.isEmpty(outer.fid)) {
            outer.onRefresh();
        }
    }
}

/*
 * Toggles the filter popup: it shows the popup below the header and dims the disabled arrow, or
 * dismisses it if it is showing. Nothing happens while popupWindow is null.
 */
package com.elbevel.handsome.main.goddess;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.Gravity;
import android.view.View;

import com.elbevel.handsome.config.AppConfig;

class FilterToggleClickListener implements View.OnClickListener {
    final ProductHouseActivity outer;

    FilterToggleClickListener(ProductHouseActivity productHouseActivity) {
        outer = productHouseActivity;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
    public void onClick(View v) {
        if (outer.popupWindow != null) {
            if (!outer.popupWindow.isShowing()) {
                // Vertical offset is avatarSize plus the header's bottom edge, for example 48 +
                // 120 = 168.
                outer.popupWindow.showAtLocation(outer.popupView, Gravity.TOP, 0, AppConfig.avatarSize + outer.headerLayout.getBottom());
                // The arrow stays disabled until FilterPopupDismissListener re-enables it when the
                // popup closes.
                outer.arrowView.setEnabled(false);
                outer.arrowView.setAlpha(0.5f);
            } else {
                outer.popupWindow.dismiss();
            }
        }
    }
}

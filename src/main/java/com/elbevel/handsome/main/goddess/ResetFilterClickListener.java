/*
 * Sets every filter field on the activity to empty, marks it unfiltered, resets the title and
 * closes the popup.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class ResetFilterClickListener implements View.OnClickListener {
    final ProductHouseActivity outer;

    ResetFilterClickListener(ProductHouseActivity productHouseActivity) {
        outer = productHouseActivity;
    }

    @Override
    public void onClick(View v) {
        outer.filtered = false;
        outer.fid = "";
        outer.bid = "";
        outer.kid = "";
        outer.maxPrice = "";
        outer.minPrice = "";
        outer.height = "";
        outer.weight = "";
        outer.attrs = "";
        outer.titleText.setText("全部");
        // Dismissing last means FilterPopupDismissListener sees the empty fid and refreshes with
        // the cleared filters.
        outer.popupWindow.dismiss();
    }
}

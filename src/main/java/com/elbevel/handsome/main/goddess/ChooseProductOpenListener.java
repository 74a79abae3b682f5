/*
 * Opens ProductHouseActivity with the same requestCode mapping as the other picker listeners: 1 to
 * 1, 2 to 4, 4 to 5, and all others to 2. It passes an empty string in the first three cases and
 * the activity's boyId only in the fallback case.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class ChooseProductOpenListener implements View.OnClickListener {
    final ChooseProductActivity activity;

    ChooseProductOpenListener(ChooseProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.requestCode == 1) {
            ProductHouseActivity.start(this.activity, "", 1, this.activity.requestCode);
        } else if (this.activity.requestCode == 2) {
            ProductHouseActivity.start(this.activity, "", 4, this.activity.requestCode);
        } else if (this.activity.requestCode == 4) {
            ProductHouseActivity.start(this.activity, "", 5, this.activity.requestCode);
        } else {
            ProductHouseActivity.start(this.activity, this.activity.boyId, 2, this.activity.requestCode);
        }
    }
}

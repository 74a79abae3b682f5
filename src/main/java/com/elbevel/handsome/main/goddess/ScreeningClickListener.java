/*
 * Opens ScreeningDialog with the activity's current fid and boyId and the fixed code 2.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class ScreeningClickListener implements View.OnClickListener {
    final ProductHouseActivity outer;

    ScreeningClickListener(ProductHouseActivity productHouseActivity) {
        outer = productHouseActivity;
    }

    @Override
    public void onClick(View v) {
        ScreeningDialog.launch(outer, outer.fid, outer.boyId, 2);
    }
}

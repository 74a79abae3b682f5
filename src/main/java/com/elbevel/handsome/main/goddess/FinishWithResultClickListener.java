/*
 * Closes ProductHouseActivity with RESULT_OK, so an activity that started it for a result gets a
 * success code.
 */
package com.elbevel.handsome.main.goddess;

import android.app.Activity;
import android.view.View;

class FinishWithResultClickListener implements View.OnClickListener {
    final ProductHouseActivity outer;

    FinishWithResultClickListener(ProductHouseActivity productHouseActivity) {
        outer = productHouseActivity;
    }

    @Override
    public void onClick(View v) {
        outer.setResult(Activity.RESULT_OK);
        outer.finish();
    }
}

/*
 * Runs ProductHouseActivity's back-press handling when clicked, the same path the system back key
 * takes.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class BackPressClickListener implements View.OnClickListener {
    final ProductHouseActivity outer;

    BackPressClickListener(ProductHouseActivity productHouseActivity) {
        outer = productHouseActivity;
    }

    @Override
    public void onClick(View v) {
        outer.onBackPressed();
    }
}

/*
 * Opens SearchActivity with the activity's from value and the fixed code 3.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final ProductHouseActivity outer;

    SearchClickListener(ProductHouseActivity productHouseActivity) {
        outer = productHouseActivity;
    }

    @Override
    public void onClick(View v) {
        SearchActivity.launch(outer, outer.from, 3);
    }
}

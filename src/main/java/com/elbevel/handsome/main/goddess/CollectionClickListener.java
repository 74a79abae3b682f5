/*
 * Opens CollectionActivity with an argument pair picked from the activity's from value: 2 gives
 * (1, 1), 3 gives (2, 5), and any other value gives (3, 6).
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class CollectionClickListener implements View.OnClickListener {
    final ProductHouseActivity outer;

    CollectionClickListener(ProductHouseActivity productHouseActivity) {
        outer = productHouseActivity;
    }

    @Override
    public void onClick(View v) {
        if (outer.from == 2) {
            CollectionActivity.start(outer, 1, 1);
        } else if (outer.from == 3) {
            CollectionActivity.start(outer, 2, 5);
        } else {
            CollectionActivity.start(outer, 3, 6);
        }
    }
}

package com.elbevel.handsome.main.goddess;

import android.view.View;

class CollectionClickListener implements View.OnClickListener {
    final ProductHouseActivity outer;

    CollectionClickListener(ProductHouseActivity productHouseActivity) {
        outer = productHouseActivity;
    }

    @Override
    public void onClick(View v) {
        // from 2 and 3 each map to their own argument pair; any other value uses 3 and 6.
        if (outer.from == 2) {
            CollectionActivity.launch(outer, 1, 1);
        } else if (outer.from == 3) {
            CollectionActivity.launch(outer, 2, 5);
        } else {
            CollectionActivity.launch(outer, 3, 6);
        }
    }
}

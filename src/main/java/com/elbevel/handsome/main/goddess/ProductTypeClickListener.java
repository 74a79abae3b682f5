/*
 * Moves the product-type selection to the clicked view, where a disabled view marks the current
 * choice. The old choice gets its normal image back and is enabled. The clicked view gets its
 * secondary image and is disabled. Its sub-types go into typeAdapter and its name becomes the
 * title.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.model.ProductTypeModelItem;

class ProductTypeClickListener implements View.OnClickListener {
    final ProductHouseActivity outer;

    ProductTypeClickListener(ProductHouseActivity productHouseActivity) {
        outer = productHouseActivity;
    }

    @Override
    public void onClick(View v) {
        // selectedTypeView is used without a null check, so it must be set before the first click.
        if (!outer.selectedTypeView.isEnabled()) {
            ((WebImageView) outer.selectedTypeView).setImageUrl(((ProductTypeModelItem) outer.selectedTypeView.getTag()).getPhoto());

            outer.selectedTypeView.setEnabled(true);
        }

        if (v.isEnabled()) {
            ((WebImageView) v).setImageUrl(((ProductTypeModelItem) v.getTag()).getPhoto_sec());
            v.setEnabled(false);
            outer.subTypeList = ((ProductTypeModelItem) v.getTag()).getmSubItemList();
            // subTypeList is replaced first so the adapter refresh shows the new sub-types.
            outer.typeAdapter.notifyDataSetChanged();
            outer.titleText.setText(((ProductTypeModelItem) v.getTag()).getName());
        }
        // This is stored on every click, so the next click restores this view.
        outer.selectedTypeView = v;
    }
}

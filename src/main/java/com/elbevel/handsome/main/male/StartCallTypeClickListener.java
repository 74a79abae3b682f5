/*
 * Item click handler with the same effect as the subtype one. It reads the tagged subtype, hides
 * the top layout, shows the input layout and field, and sets the field to the subtype's name.
 */
package com.elbevel.handsome.main.male;

import android.view.View;
import android.widget.AdapterView;

import com.elbevel.handsome.model.ProductSubTypeModelItem;

class StartCallTypeClickListener implements AdapterView.OnItemClickListener {

    final StartCallDialog dialog;

    StartCallTypeClickListener(StartCallDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProductSubTypeModelItem item = (ProductSubTypeModelItem) view.getTag();
        dialog.topLayout.setVisibility(View.GONE);
        dialog.inputLayout.setVisibility(View.VISIBLE);
        dialog.callInput.setVisibility(View.VISIBLE);
        dialog.callInput.setText(item.getName());
    }

}

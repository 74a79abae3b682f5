/*
 * Item click handler for the subtype grid. It hides the top layout, shows the input layout and
 * input field, and fills the field with the name of the subtype tagged on the tapped cell.
 */
package com.elbevel.handsome.main.male;

import android.view.View;
import android.widget.AdapterView;

import com.elbevel.handsome.model.ProductSubTypeModelItem;

class StartCallSubTypeClickListener implements AdapterView.OnItemClickListener {

    final StartCallDialog dialog;

    StartCallSubTypeClickListener(StartCallDialog dialog) {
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

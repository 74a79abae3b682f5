/*
 * Switches the subtype grid when a type tab is tapped. The previous tab's text goes back to black,
 * and a new adapter is built from the tapped tab's tagged subtype list. The tapped tab turns red
 * and becomes dialog.selectedTypeView.
 */
package com.elbevel.handsome.main.male;

import android.view.View;
import android.widget.TextView;

import com.elbevel.handsome.R;
import com.elbevel.handsome.model.tools.WishModelItem;

class StartCallTabClickListener implements View.OnClickListener {

    final StartCallDialog dialog;

    StartCallTabClickListener(StartCallDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The field is null before the first tap, so no tab is reset then.
        if (dialog.selectedTypeView != null) {
            dialog.selectedTypeView.setTextColor(dialog.getResources().getColor(R.color.black));
        }
        WishModelItem.WishSubTypeModelItem item = (WishModelItem.WishSubTypeModelItem) v.getTag();
        dialog.subAdapter = new StartCallSubTypeAdapter(dialog, item.getSubList());
        dialog.subGrid.setAdapter(dialog.subAdapter);
        ((TextView) v).setTextColor(dialog.getResources().getColor(R.color.selected_red));
        dialog.selectedTypeView = (TextView) v;
    }

}

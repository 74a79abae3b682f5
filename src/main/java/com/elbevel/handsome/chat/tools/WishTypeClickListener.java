/*
 * Click handler for a wish category tab. It greys the previous tab and builds a new
 * WishSubTypeAdapter from the tapped tab's sub-list. It installs that adapter on subGrid, then
 * marks the tapped tab in the accent colour and stores it as selectedTypeView.
 */
package com.elbevel.handsome.chat.tools;

import android.view.View;
import android.widget.TextView;

import com.elbevel.handsome.R;
import com.elbevel.handsome.model.tools.WishModelItem;

class WishTypeClickListener implements View.OnClickListener {
        final WishDialog dialog;

        WishTypeClickListener(WishDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            if (dialog.selectedTypeView != null) {
                dialog.selectedTypeView.setTextColor(dialog.getResources().getColor(R.color.text_tertiary));
            }
            // The tab's tag must hold a WishSubTypeModelItem; its getSubList feeds the new
            // adapter.
            WishModelItem.WishSubTypeModelItem wi = (WishModelItem.WishSubTypeModelItem) view.getTag();
            // typeAdapter is replaced, so later notifyDataSetChanged calls from the sub-type
            // listeners reach the adapter now shown in subGrid.
            dialog.typeAdapter = new WishSubTypeAdapter(dialog, wi.getSubList());
            dialog.subGrid.setAdapter(dialog.typeAdapter);
            ((TextView)view).setTextColor(dialog.getResources().getColor(R.color.theme_accent));
            dialog.selectedTypeView = (TextView) view;
        }
    }

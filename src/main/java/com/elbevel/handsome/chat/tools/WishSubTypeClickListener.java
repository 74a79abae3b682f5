/*
 * Item-click handler for a WishDialog sub-type grid. It stores the tapped view and its item's tid
 * on the dialog, then refreshes hotAdapter and typeAdapter so every cell checks its mark against
 * the new tid.
 */
package com.elbevel.handsome.chat.tools;

import android.view.View;
import android.widget.AdapterView;

import com.elbevel.handsome.model.ProductSubTypeModelItem;

class WishSubTypeClickListener implements AdapterView.OnItemClickListener{
        final WishDialog dialog;

        WishSubTypeClickListener(WishDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            dialog.selectedView = view;
            // The tag is the ProductSubTypeModelItem set in WishSubTypeAdapter.getView.
            ProductSubTypeModelItem pi = (ProductSubTypeModelItem) view.getTag();
            dialog.tid = pi.getTid();

            dialog.hotAdapter.notifyDataSetChanged();
            dialog.typeAdapter.notifyDataSetChanged();
        }
    }

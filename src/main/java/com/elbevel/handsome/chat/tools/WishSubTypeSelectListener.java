package com.elbevel.handsome.chat.tools;

import android.view.View;
import android.widget.AdapterView;

import com.elbevel.handsome.model.ProductSubTypeModelItem;

/**
 * Item-click handler that selects a sub-type. It saves the tapped view and the tid from its tagged
 * ProductSubTypeModelItem on the dialog. It then notifies typeAdapter and hotAdapter so their
 * cells redraw the mark for the new tid.
 */
class WishSubTypeSelectListener implements AdapterView.OnItemClickListener {
        final WishDialog dialog;

        WishSubTypeSelectListener(WishDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            dialog.selectedView = view;
            // The view's tag must hold a ProductSubTypeModelItem, as set when the grid cell was
            // bound.
            ProductSubTypeModelItem pi = (ProductSubTypeModelItem) view.getTag();
            dialog.tid = pi.getTid();

            dialog.typeAdapter.notifyDataSetChanged();
            dialog.hotAdapter.notifyDataSetChanged();
        }
    }

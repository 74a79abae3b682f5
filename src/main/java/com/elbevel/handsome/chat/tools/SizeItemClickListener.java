/*
 * Item-click handler that moves the highlight in the size grid. The previously selected cell goes
 * back to black text and is re-enabled. The tapped cell turns the accent colour, is disabled and
 * becomes selectedPriceView.
 */
package com.elbevel.handsome.chat.tools;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elbevel.handsome.R;

class SizeItemClickListener implements AdapterView.OnItemClickListener{
        final SizeDialog dialog;

        SizeItemClickListener(SizeDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Null until a cell has been marked, either by SizeAdapter's priceId match or by an
            // earlier tap; then only the new cell is styled.
            if (dialog.selectedPriceView != null) {
                dialog.selectedPriceView.setTextColor(dialog.getResources().getColor(R.color.black_text));
                dialog.selectedPriceView.setEnabled(true);
            }
            ((TextView)view).setTextColor(dialog.getResources().getColor(R.color.theme_accent));
            ((TextView)view).setEnabled(false);
            dialog.selectedPriceView = (TextView) view;

        }
    }

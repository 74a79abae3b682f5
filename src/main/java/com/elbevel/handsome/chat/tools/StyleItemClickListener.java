/*
 * Item-click handler for the style grid. It returns the previous selectedView to black text and
 * enables it, then gives the tapped cell the accent colour, disables it and stores it as
 * selectedView. StyleAdapter reads selectedView back to keep the choice highlighted when the grid
 * rebinds.
 */
package com.elbevel.handsome.chat.tools;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elbevel.handsome.R;

class StyleItemClickListener implements AdapterView.OnItemClickListener{
        final StyleDialog dialog;

        StyleItemClickListener(StyleDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Null until some cell has been selected; in that case only the tapped cell is
            // restyled.
            if (dialog.selectedView != null) {
                dialog.selectedView.setTextColor(dialog.getResources().getColor(R.color.black_text));
                dialog.selectedView.setEnabled(true);
            }
            ((TextView)view).setTextColor(dialog.getResources().getColor(R.color.theme_accent));
            ((TextView)view).setEnabled(false);
            dialog.selectedView = (TextView) view;

        }
    }

/*
 * Applies the same selection logic as the checkbox listener. The adapter binds it to each row's
 * avatar image, so tapping the picture chooses or unchooses that row and recolours the call
 * button.
 */
package com.elbevel.handsome.main.male;

import android.view.View;

import com.elbevel.handsome.R;
import com.elbevel.handsome.model.tools.NsModelItem;

class CallingItemClickListener implements View.OnClickListener {

    final CallingListAdapter adapter;
    final int position;

    CallingItemClickListener(CallingListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        if (adapter.dialog.selectedIndex != -1 && adapter.dialog.selectedIndex != position) {
            ((NsModelItem) adapter.dialog.nsItems.get(adapter.dialog.selectedIndex)).setChoose(false);
        }
        // Example: with selectedIndex 2 and row 2 chosen, tapping row 2 leaves it unchosen with
        // isCalling false. Tapping row 4 instead clears row 2 and chooses row 4.
        if (adapter.dialog.selectedIndex == position) {
            adapter.dialog.isCalling = !((NsModelItem) adapter.dialog.nsItems.get(position)).isChoose();
            ((NsModelItem) adapter.dialog.nsItems.get(position)).setChoose(adapter.dialog.isCalling);
        } else {
            ((NsModelItem) adapter.dialog.nsItems.get(position)).setChoose(true);
            adapter.dialog.isCalling = true;
        }
        // The index is stored even after a deselect, so the next tap on the same row chooses it
        // again.
        adapter.dialog.selectedIndex = position;
        if (adapter.dialog.isCalling) {
            adapter.dialog.callButton.setBackgroundColor(adapter.dialog.getResources().getColor(R.color.red));
        } else {
            adapter.dialog.callButton.setBackgroundColor(adapter.dialog.getResources().getColor(R.color.black));
        }
        // The list is redrawn so the checkboxes match the new isChoose values.
        adapter.dialog.adapter.notifyDataSetChanged();

    }

}

/*
 * Handles taps on a calling-list checkbox. It clears the previously selected row, selects or
 * toggles the tapped one, and records the result in dialog.selectedIndex and isCalling. It then
 * tints the call button red when calling and black otherwise, and re-binds the list.
 */
package com.elbevel.handsome.main.male;

import android.view.View;

import com.elbevel.handsome.R;
import com.elbevel.handsome.model.tools.NsModelItem;

class CallingCheckListener implements View.OnClickListener {

    final CallingListAdapter adapter;
    final int position;

    CallingCheckListener(CallingListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // -1 means no row has been selected yet; an earlier, different row is un-chosen before the
        // tapped row is handled.
        if (adapter.dialog.selectedIndex != -1 && adapter.dialog.selectedIndex != position) {
            ((NsModelItem) adapter.dialog.nsItems.get(adapter.dialog.selectedIndex)).setChoose(false);
        }
        // A second tap on the selected row flips it: a chosen row becomes unchosen and isCalling
        // becomes false. A tap on a new row always chooses it.
        if (adapter.dialog.selectedIndex == position) {
            adapter.dialog.isCalling = !((NsModelItem) adapter.dialog.nsItems.get(position)).isChoose();
            ((NsModelItem) adapter.dialog.nsItems.get(position)).setChoose(adapter.dialog.isCalling);
        } else {
            ((NsModelItem) adapter.dialog.nsItems.get(position)).setChoose(true);
            adapter.dialog.isCalling = true;
        }
        adapter.dialog.selectedIndex = position;
        if (adapter.dialog.isCalling) {
            adapter.dialog.callButton.setBackgroundColor(adapter.dialog.getResources().getColor(R.color.red));
        } else {
            adapter.dialog.callButton.setBackgroundColor(adapter.dialog.getResources().getColor(R.color.black));
        }
        // Re-binding redraws each checkbox from isChoose, which overrides the state the CheckBox
        // toggled on its own.
        adapter.dialog.adapter.notifyDataSetChanged();
    }

}

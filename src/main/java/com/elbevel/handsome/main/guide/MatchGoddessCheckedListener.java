/*
 * Keeps the activity's selectedUids in step with a checkbox. It reads the item from the box's tag,
 * adding the uid when checked and removing it when unchecked.
 */
package com.elbevel.handsome.main.guide;

import android.widget.CompoundButton;

import com.elbevel.handsome.model.MatchgoddessModelItem;

class MatchGoddessCheckedListener implements CompoundButton.OnCheckedChangeListener {
	
	final MatchGoddessAdapter adapter;
	
	MatchGoddessCheckedListener(MatchGoddessAdapter adapter){ 
		this.adapter = adapter;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		MatchgoddessModelItem goddess = (MatchgoddessModelItem) buttonView
				.getTag();
		if (isChecked) {
			// The contains check stops the same uid from being added twice if the event fires
			// again.
			if (!adapter.activity.selectedUids.contains(goddess.getmUid()))
				adapter.activity.selectedUids.add(goddess.getmUid());
		} else {
			if (adapter.activity.selectedUids.contains(goddess.getmUid()))
				adapter.activity.selectedUids.remove(goddess.getmUid());
		}
	}
	
}

/*
 * Handles taps on attribute options in the screening dialog, keeping at most one option per group
 * in the dialog's selectedAttributes map. The map is keyed by the group id held in the view's tag,
 * and its value is the highlighted option view. Every tap ends with a new goods-count request, so
 * the count tracks the current selection.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;
import android.widget.TextView;

import com.elbevel.handsome.R;

class BrandFilterClickListener implements View.OnClickListener {

	final ScreeningDialog dialog;
	
	BrandFilterClickListener(ScreeningDialog dialog) {
		this.dialog = dialog;
	}

	// Toggles the tapped option; only one option per group stays selected.
	@Override
	public void onClick(View v) {
		String groupId = (String)v.getTag();

		if (dialog.selectedAttributes.containsKey(groupId)) {
			TextView selectedTextView = (TextView) dialog.selectedAttributes.get(groupId);

			// Options are matched by their displayed text rather than by view identity, so tapping
			// the option that is already highlighted clears it.
			if (selectedTextView.getText().toString().equals(((TextView) v).getText().toString())) {
				v.setBackgroundColor(dialog.getResources().getColor(R.color.white));
						
				dialog.selectedAttributes.remove(groupId);
			} else {
				// When a different option is tapped, the old one is reset to white before the map
				// entry is replaced, so only the new option stays red.
				v.setBackgroundColor(dialog.getResources().getColor(R.color.red_bg));
				selectedTextView.setBackgroundColor(dialog.getResources().getColor(R.color.white));

				dialog.selectedAttributes.put(groupId, (TextView) v);
			}
		} else {
			v.setBackgroundColor(dialog.getResources().getColor(R.color.red_bg));

			dialog.selectedAttributes.put(groupId, (TextView) v);
		}
		
		dialog.requestGoodsCount();
	}
}

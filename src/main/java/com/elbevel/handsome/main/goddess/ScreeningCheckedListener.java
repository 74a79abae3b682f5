/*
 * Re-requests the screening dialog's goods count whenever a checkable option changes, whether it
 * was checked or unchecked.
 */
package com.elbevel.handsome.main.goddess;

import android.widget.CompoundButton;

class ScreeningCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final ScreeningDialog dialog;
	
	ScreeningCheckedListener(ScreeningDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		dialog.requestGoodsCount();
	}

}

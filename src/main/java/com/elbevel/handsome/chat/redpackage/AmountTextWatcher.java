/*
 * Mirrors the red-packet amount input into the dialog. onTextChanged copies the text to the
 * dialog's amount label and enables confirm only for a positive number. afterTextChanged trims
 * digits past the second decimal place.
 */
package com.elbevel.handsome.chat.redpackage;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Keeps at most two decimal places in the amount and mirrors it into the dialog.
 */
class AmountTextWatcher implements TextWatcher {
	final SendRedPackageDialog dialog;

	AmountTextWatcher(SendRedPackageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		String value = editable.toString();
		int temp = value.indexOf(".");
		// For "1.234", temp is 1 and there are three decimals, so delete(4, 5) leaves "1.23"; a
		// leading point (temp 0) is never trimmed.
		if (temp > 0 && (value.length() - temp - 1) > 2) {
			editable.delete(temp + 3, temp + 4);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (TextUtils.isEmpty(s.toString())) {
			dialog.amountView.setText("0");
		} else {

			dialog.amountView.setText(s.toString());

		}
		try {
			// Empty or non-numeric text throws and lands in the catch, disabling confirm; "0" and
			// "0.00" parse to zero and disable it too.
			Float price = Float.parseFloat(s.toString());
			if (price > 0)
				dialog.confirmButton.setEnabled(true);
			else
				dialog.confirmButton.setEnabled(false);
		} catch (Exception e) {
			dialog.confirmButton.setEnabled(false);
		}
	}
}

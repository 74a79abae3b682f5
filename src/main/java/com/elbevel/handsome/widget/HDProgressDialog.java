/*
 * Progress dialog with a show(String) that sets the message before showing, and a hide that also
 * dismisses the dialog.
 */
package com.elbevel.handsome.widget;

import android.app.ProgressDialog;
import android.content.Context;

public class HDProgressDialog extends ProgressDialog {

	public HDProgressDialog(Context context, int theme) {
		super(context, theme);
	}
	public HDProgressDialog(Context context) {
		super(context);
	}
	@Override
	public void show() {
		super.show();
	}
	public void show(String msg) {
		setMessage(msg);
		this.show();
	}
	@Override
	public void hide() {
		// Any exception from hiding or dismissing is printed and swallowed, so callers never see
		// it.
		try {
			super.hide();
			this.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}

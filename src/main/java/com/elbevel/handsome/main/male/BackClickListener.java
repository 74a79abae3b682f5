/*
 * Click handler that sends any click, whatever view was clicked, to the product activity's
 * back-press handling.
 */
package com.elbevel.handsome.main.male;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final MaleProductActivity activity;
	BackClickListener(MaleProductActivity a){activity = a;}

	public void onClick(View v) {
		activity.onBackPressed();
	}
}

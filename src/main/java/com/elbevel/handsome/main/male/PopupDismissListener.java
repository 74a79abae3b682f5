/*
 * Dismiss callback for a collection screen popup; onDismiss takes no action, so closing the popup
 * changes no state.
 */
package com.elbevel.handsome.main.male;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

	final MaleCollectionActivity collectionActivity;

	PopupDismissListener(MaleCollectionActivity collectionActivity) {
		this.collectionActivity = collectionActivity;
	}

	@Override
	public void onDismiss() {
		
	}

}

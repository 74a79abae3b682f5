/*
 * Opens the collection screen from the choose-room screen. The two arguments passed depend on the
 * activity's from value.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class CollectionClickListener2 implements View.OnClickListener {

	final RoomForChooseActivity activity;
	
	CollectionClickListener2(RoomForChooseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// A from value of 2 passes 1 and 1, and any other value passes 3 and 6.
		if (activity.from == 2) {
			CollectionActivity.start(activity, 1, 1);
		} else {
			CollectionActivity.start(activity, 3, 6);
		}
	}

}

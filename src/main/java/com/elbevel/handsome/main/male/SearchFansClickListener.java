/*
 * Opens the fan search screen from the fans screen, passing that screen's current sex value.
 */
package com.elbevel.handsome.main.male;

import android.view.View;

import com.elbevel.handsome.main.more.SearchFansActivity;

class SearchFansClickListener implements View.OnClickListener {

	final MaleFansActivity fansActivity;

	SearchFansClickListener(MaleFansActivity fansActivity) {
		this.fansActivity = fansActivity;
	}

	@Override
	public void onClick(View v) {
		SearchFansActivity.launch(fansActivity, fansActivity.sex);
	}

}

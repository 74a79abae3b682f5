/*
 * Starts the goddess-matching screen from the fans screen, passing two empty strings and the value
 * 2 as its launch arguments.
 */
package com.elbevel.handsome.main.male;

import android.view.View;

import com.elbevel.handsome.main.guide.MaleMatchGoddessActivity;

class GoddessMatchClickListener implements View.OnClickListener {

	final MaleFansActivity fansActivity;

	GoddessMatchClickListener(MaleFansActivity fansActivity) {
		this.fansActivity = fansActivity;
	}

	@Override
	public void onClick(View v) {
		MaleMatchGoddessActivity.launch(fansActivity, "", "", 2);
	}

}

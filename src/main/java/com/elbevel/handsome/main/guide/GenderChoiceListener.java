/*
 * Gender picker for AddInfoActivity. Item 0 shows 男 and stores "1", item 1 shows 女 and stores "0",
 * and any other index changes nothing.
 */
package com.elbevel.handsome.main.guide;

import android.content.DialogInterface;

class GenderChoiceListener implements DialogInterface.OnClickListener {

	final AddInfoActivity activity;

	GenderChoiceListener(AddInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
			case 0:
				activity.genderText.setText("男");
				activity.gender = "1";
				break;
			case 1:
				activity.genderText.setText("女");
				activity.gender = "0";
				break;
			default:
				break;
		}
	}

}

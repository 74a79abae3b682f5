/*
 * First screen of the guide: it inflates the guide layout and gives each of its two image buttons
 * its own listener built with this activity, named for the female and male paths. The finish
 * override only calls the base finish.
 */
package com.elbevel.handsome.main.guide;

import android.os.Bundle;
import android.widget.ImageButton;

import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;

public class GuideActivity extends HsBaseActivity {

	private ImageButton toFemaleButton;

	private ImageButton toMaleButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_activity);

		toFemaleButton = (ImageButton) this.findViewById(R.id.to_female_button);
		toMaleButton = (ImageButton) this.findViewById(R.id.to_male_button);

		toFemaleButton.setOnClickListener(new GuideToFemaleClickListener(this));
		toMaleButton.setOnClickListener(new GuideToMaleClickListener(this));
	}

	@Override
	public void finish() {
		super.finish();
	}

}

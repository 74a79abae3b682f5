/*
 * Opens the male guide screen when the bound view is clicked, using the held guide activity as the
 * context.
 */
package com.elbevel.handsome.main.guide;

import android.content.Intent;
import android.view.View;

class GuideToMaleClickListener implements View.OnClickListener {
	
	final GuideActivity activity;
	
	GuideToMaleClickListener(GuideActivity activity){ 
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, MaleGuideActivity.class));
	}

	
}

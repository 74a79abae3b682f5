/*
 * Click handler that hides the main activity's banner with GONE, so the banner no longer takes
 * layout space.
 */
package com.elbevel.handsome.main.male;

import android.view.View;

class HideBannerClickListener implements View.OnClickListener {
	final MaleMainActivityNew activity;
	HideBannerClickListener(MaleMainActivityNew a){activity = a;}

	public void onClick(View v) {
		activity.banner.setVisibility(View.GONE);
	}
}

/*
 * Refreshes the unread badge and the mine tab icon from the activity's totalUnreadCount. The count
 * is read when the runnable runs, not when it is built, so a stale instance still shows the latest
 * value.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

import com.elbevel.handsome.R;

class BadgeNewRunnable implements Runnable {
	final GoddesMainActivityNew activity;
	
	BadgeNewRunnable(GoddesMainActivityNew activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if (activity.totalUnreadCount > 0) {
			activity.unreadText.setVisibility(View.VISIBLE);
			activity.unreadText.setText(activity.totalUnreadCount + "");
			activity.mineTab.setImageResource(R.drawable.tab_mine_icon_red);
		} else {
			activity.unreadText.setVisibility(View.GONE);
			// With nothing unread, the icon depends on whether the mine tab is the selected one,
			// which the activity tracks in a static field.
			if (GoddesMainActivityNew.currentTabId == R.id.mine) {
				activity.mineTab.setImageResource(R.drawable.tab_mine_icon_red_pressed);
			} else {
				activity.mineTab.setImageResource(R.drawable.tab_mine_icon_red_normal);
			}
		}
	}
}

/*
 * Runnable that brings the unread badge and tab icon in line with unreadMessageCount. A positive
 * count shows the badge with the number and the alert icon. A count of zero or less hides and
 * clears the badge.
 */
package com.elbevel.handsome.main.male;

import android.view.View;

import com.elbevel.handsome.R;

class UnreadBadgeUpdater implements Runnable {
	final MaleMainActivityNew activity;
	UnreadBadgeUpdater(MaleMainActivityNew a){activity = a;}
	@Override
	public void run() {
		if (activity.unreadMessageCount > 0) {
			activity.unreadBadge.setVisibility(View.VISIBLE);
			activity.unreadBadge.setText(activity.unreadMessageCount+"");
			activity.tabIcon.setImageResource(R.drawable.tab_msg_alert);
		} else {
			activity.unreadBadge.setVisibility(View.GONE);
			activity.unreadBadge.setText("");
			// With no unread messages, the icon depends on the static currentTabId: the home icon
			// while the home tab is current, otherwise the plain message icon.
			if(MaleMainActivityNew.currentTabId == R.id.tab_btn_home){
				activity.tabIcon.setImageResource(R.drawable.tab_home);
			}else{
				activity.tabIcon.setImageResource(R.drawable.tab_msg);
			}
		}
	}
}

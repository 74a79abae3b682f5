/*
 * Reacts to a tab selection by styling the new current tab as active, moving the dialog's pager to
 * the matching page, and recording that index in the dialog's shared currentTab.
 */
package com.elbevel.handsome.chat.tools;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.elbevel.handsome.R;

class MaleInfoTabChangeListener implements TabHost.OnTabChangeListener{
		final MaleInfoDialog dialog;
		MaleInfoTabChangeListener(final MaleInfoDialog dialog){
			this.dialog = dialog;
		}
        @Override
		public void onTabChanged(String tabId) {
			TextView tv = (TextView) dialog.tabHost.getCurrentTabView().findViewById(R.id.tab_text);
	        ImageView iv = (ImageView) dialog.tabHost.getCurrentTabView().findViewById(R.id.tab_icon);
	        tv.setTextColor(Color.WHITE);
	        // Tab ids map to pages as tools 0, gallery 1 and record 2. An unknown id still turns
	        // the text white but leaves the pager, the icon and currentTab unchanged.
	        if ("tools".equals(tabId)) {
	        	dialog.viewPager.setCurrentItem(0);
	            iv.setImageResource(R.drawable.tab_tools_1);
	            dialog.currentTab = 0;
	        }
	        if ("gallery".equals(tabId)) {
	        	dialog.viewPager.setCurrentItem(1);
	            iv.setImageResource(R.drawable.tab_photo_1);
	            dialog.currentTab = 1;
	        }
	        if ("record".equals(tabId)) {
	        	dialog.viewPager.setCurrentItem(2);
	            iv.setImageResource(R.drawable.tab_record_1);
	            dialog.currentTab = 2;
	        }
		}

		
    }

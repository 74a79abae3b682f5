/*
 * Keeps the dialog's tab bar in step when the pager settles on a page. The previously current tab
 * is restyled as inactive, then the tab host moves to the new page and the dialog's shared
 * currentTab is updated.
 */
package com.elbevel.handsome.chat.tools;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbevel.handsome.R;
import com.elbevel.handsome.widget.viewpager.OnPageChangeListener;

class MaleInfoPageListener implements OnPageChangeListener{
		final MaleInfoDialog dialog;
		MaleInfoPageListener(final MaleInfoDialog dialog){
			this.dialog = dialog;
		}
        @Override
        public void onPageScrollStateChanged(int i) {
        	
        }
        @Override
        public void onPageScrolled(int i, float f, int j) {
        	
        }
        @Override
        public void onPageSelected(int i) {
        	
        	// dialog.currentTab still names the old tab here, so it must be read before it is
        	// overwritten at the end of this method.
        	TextView tv = (TextView) dialog.tabHost.getTabWidget().getChildTabViewAt(dialog.currentTab).findViewById(R.id.tab_text);
            ImageView iv = (ImageView) dialog.tabHost.getTabWidget().getChildTabViewAt(dialog.currentTab).findViewById(R.id.tab_icon);
            tv.setTextColor(Color.BLACK);
            // Indexes 0, 1 and 2 get inactive icons; any other index only has its text turned
            // black.
            if(dialog.currentTab == 0){
            	iv.setImageResource(R.drawable.tab_tools_2);
            }else if(dialog.currentTab==1){
            	iv.setImageResource(R.drawable.tab_photo_2);
            }else if(dialog.currentTab==2){
            	iv.setImageResource(R.drawable.tab_record_2);
            }
        	dialog.tabHost.setCurrentTab(i);
        	dialog.currentTab = i;
        }
    }

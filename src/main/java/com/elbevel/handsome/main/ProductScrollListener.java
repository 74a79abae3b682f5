/*
 * Shows the product screen's bottom controls only near the end of the scroll view, and the back
 * button only near its top. On over-scroll it measures how far the content is from each edge; on
 * touch it asks the scroll view whether it is at the bottom. The product's owner sees the header
 * layout where other users see the love button. The activity's voice mode chooses between the
 * voice bar and the keyboard bar.
 */
package com.elbevel.handsome.main;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.widget.ScrollEventListener;

	/**
	 * 滚动事件监听器
	 * 
	 */
	class ProductScrollListener implements ScrollEventListener {
		final ProductActivity activity;

		ProductScrollListener(ProductActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onOverScrolled(int l, int t, boolean clampedX, boolean clampedY) {
			int scrollViewMeasuredHeight = activity.scrollView.getHeight();
			// Full height of the scrolled content; the scroll view's own height is the visible
			// window.
			int scrollViewInnerHeight = activity.scrollView.getChildAt(0).getMeasuredHeight();
			// A 20 dp threshold converted to pixels: at density 2, offsets below 40 px count as
			// the top.
			if (t < 20 * AppConfig.density) {
				activity.backButton.setVisibility(View.VISIBLE);
			} else {
				activity.backButton.setVisibility(View.GONE);
			}
			// Distance left below the visible area. For example, content 2000, view 800 and offset
			// 1170 leave 30, which is under 40 at density 2, so the controls appear.
			if (scrollViewInnerHeight - (t + scrollViewMeasuredHeight) < 20 * AppConfig.density) {
				if(activity.product.getmUid().equals(AppConfig.currentUser.getUid())){
					activity.headerLayout.setVisibility(View.VISIBLE);					
				}else{
					activity.loveButton.setVisibility(View.VISIBLE);
				}
				activity.moreButton.setVisibility(View.VISIBLE);
				if(activity.isVoiceMode){
					activity.voiceBar.setVisibility(View.VISIBLE);
				}else{
					activity.keyboardBar.setVisibility(View.VISIBLE);
				}
			} else {
				if(activity.product.getmUid().equals(AppConfig.currentUser.getUid())){
					activity.headerLayout.setVisibility(View.GONE);					
				}else{
					activity.loveButton.setVisibility(View.GONE);
				}
				activity.moreButton.setVisibility(View.GONE);
				if(activity.isVoiceMode){
					activity.voiceBar.setVisibility(View.GONE);
				}else{
					activity.keyboardBar.setVisibility(View.GONE);
				}
			}
		}

		@SuppressLint("NewApi")
		@Override
		public void onTouchEvent(MotionEvent event) {
			// At the bottom the controls return only while the back button is hidden.
			if (activity.scrollView.isAtBottom()) {
				if (!activity.backButton.isShown()) {
					activity.moreButton.setVisibility(View.VISIBLE);
					if(activity.product.getmUid().equals(AppConfig.currentUser.getUid())){
						activity.headerLayout.setVisibility(View.VISIBLE);
					}else{
						activity.loveButton.setVisibility(View.VISIBLE);
					}
					if(activity.isVoiceMode){
						activity.voiceBar.setVisibility(View.VISIBLE);
					}else{
						activity.keyboardBar.setVisibility(View.VISIBLE);
					}
				}
			} else {
				// Away from the bottom this path hides the love button but leaves the header
				// layout as it is.
				activity.moreButton.setVisibility(View.GONE);
				activity.loveButton.setVisibility(View.GONE);
				if(activity.isVoiceMode){
					activity.voiceBar.setVisibility(View.GONE);
				}else{
					activity.keyboardBar.setVisibility(View.GONE);
				}
			}
		}
	}

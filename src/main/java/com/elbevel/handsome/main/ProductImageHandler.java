/*
 * Shows one frame of the voice icon animation per message and logs each change. msg.what is used
 * directly as the index into the activity's frame array, so senders must keep it within that
 * array's bounds.
 */
package com.elbevel.handsome.main;

import android.os.Handler;
import android.os.Message;

import com.elbevel.base.util.LogUtil;

	/**
	 * 异步更新UI
	 * 
	 */
	class ProductImageHandler extends Handler {
		final ProductActivity activity;

		ProductImageHandler(ProductActivity activity) {
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			activity.voiceIcon.setImageDrawable(activity.voiceFrames[msg.what]);
			LogUtil.log("--------", "msg.what" +msg.what);
		}
	}

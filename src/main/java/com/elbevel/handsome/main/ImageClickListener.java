/*
 * Plays the product owner's voice message. It records which image view shows the playback,
 * switches the activity to owner mode, then asks it to play.
 */
package com.elbevel.handsome.main;

import android.view.View;
import android.widget.ImageView;

class ImageClickListener implements View.OnClickListener {

		final ReplyListAdapter owner;
		final ImageView imageView;

		ImageClickListener(ReplyListAdapter owner, ImageView imageView) {
			this.owner = owner;
			this.imageView = imageView;
		}

		@Override
		public void onClick(View v) {
			
			owner.activity.voiceItemView = imageView;
			owner.activity.replyMode = ProductActivity.MODE_OWNER;
			owner.activity.playVoice();
			
		}
	}

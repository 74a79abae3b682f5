/*
 * Plays a reply's voice message. It selects the reply, records the icon view that shows playback
 * and switches the activity to reply mode. All three fields are written on the shared activity
 * before playVoice is called.
 */
package com.elbevel.handsome.main;

import android.view.View;
import android.widget.ImageView;

import com.elbevel.handsome.model.ReplyModelItem;

class VoicePlayClickListener implements View.OnClickListener {

		final ReplyListAdapter owner;
		final ReplyModelItem item;
		final ImageView imageView;

		VoicePlayClickListener(ReplyListAdapter owner, ReplyModelItem item, ImageView imageView) {
			this.owner = owner;
			this.item = item;
			this.imageView = imageView;
		}

		@Override
		public void onClick(View v) {
			
			owner.activity.selectedReply = item;
			owner.activity.voiceItemView = imageView;
			owner.activity.replyMode = ProductActivity.MODE_REPLY;
			owner.activity.playVoice();
			
		}
	}

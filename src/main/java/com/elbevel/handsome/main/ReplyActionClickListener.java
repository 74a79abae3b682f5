/*
 * Starts a reply to a given reply: it stores that reply as the activity's selected reply, switches
 * to reply mode and prepares the reply input.
 */
package com.elbevel.handsome.main;

import android.view.View;

import com.elbevel.handsome.model.ReplyModelItem;

	class ReplyActionClickListener implements View.OnClickListener {
		final ReplyListAdapter owner;
		final ReplyModelItem item;

		ReplyActionClickListener(ReplyListAdapter owner, ReplyModelItem item) {
			this.owner = owner;
			this.item = item;
		}

		@Override
		public void onClick(View v) {
			owner.activity.selectedReply = item;
			owner.activity.replyMode = ProductActivity.MODE_REPLY;
			owner.activity.prepareReply();
		}
	}

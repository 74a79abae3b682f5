/*
 * Handles a click on the product owner's reply action by switching the shared product screen into
 * owner reply mode and preparing a reply.
 */
package com.elbevel.handsome.main;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
		final ReplyListAdapter adapter;

		ActionClickListener(ReplyListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void onClick(View view) {
			adapter.activity.replyMode = ProductActivity.MODE_OWNER;
			adapter.activity.prepareReply();
		}
	}

/*
 * Deletes a reply. It stores the reply this listener was built with as the activity's selected
 * reply before asking the activity to delete, so the selection is in place when delete runs.
 */
package com.elbevel.handsome.main;

import android.view.View;

import com.elbevel.handsome.model.ReplyModelItem;

class ReplyQuoteClickListener implements View.OnClickListener {
		final ReplyListAdapter owner;
		final ReplyModelItem item;

		ReplyQuoteClickListener(ReplyListAdapter owner, ReplyModelItem item) {
			this.owner = owner;
			this.item = item;
		}

		@Override
		public void onClick(View v) {
			owner.activity.selectedReply = item;
			owner.activity.deleteReply();
		}
	}

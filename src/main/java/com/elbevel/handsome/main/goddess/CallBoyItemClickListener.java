package com.elbevel.handsome.main.goddess;

import android.view.View;
import android.widget.ImageView;

import com.elbevel.handsome.model.tools.CallBoyModelItem;

/**
 * Stores the tapped item and its image view on the activity.
 */
class CallBoyItemClickListener implements View.OnClickListener {

	final CallingListAdapter outer;
	final CallBoyModelItem item;
	final ImageView view;
	
	CallBoyItemClickListener(CallingListAdapter adapter, CallBoyModelItem item, ImageView view) {
		this.outer = adapter;
		this.item = item;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		// Both fields are set before playVoiceAnimation runs, so it sees the new pair.
		outer.activity.boyModel = item;
		outer.activity.animView = view;

		outer.activity.playVoiceAnimation();
	}
}

/*
 * Plays a row's voice sample when its intro area is tapped. It records which item and which icon
 * are playing, then calls the activity's playVoice.
 */
package com.elbevel.handsome.main.guide;

import android.view.View;
import android.widget.ImageView;

import com.elbevel.handsome.model.MatchgoddessModelItem;

class MatchGoddessItemClickListener implements View.OnClickListener {
	
	final MatchGoddessAdapter adapter;
	final MatchgoddessModelItem item;
	final ImageView voiceIcon;
	
	MatchGoddessItemClickListener(MatchGoddessAdapter adapter, MatchgoddessModelItem item, ImageView voiceIcon){ 
		this.adapter = adapter;
		this.item = item;
		this.voiceIcon = voiceIcon;
	}

	@Override
	public void onClick(View v) {
		// Both fields are set on the activity before playVoice is called.
		adapter.activity.selectedGoddess = item;
		adapter.activity.playView = voiceIcon;
		adapter.activity.playVoice();
	}
	
}

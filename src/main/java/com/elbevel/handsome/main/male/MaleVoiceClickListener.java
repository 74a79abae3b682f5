/*
 * Voice click handler. It stores the row's item and voice icon as the activity's current selection
 * before calling playVoice, so playback reads the fields set just before it.
 */
package com.elbevel.handsome.main.male;

import android.view.View;
import android.widget.ImageView;

import com.elbevel.handsome.model.MaleHomeListModelItem;

class MaleVoiceClickListener implements View.OnClickListener {
	final MaleMainAdapter adapter;
	final MaleHomeListModelItem item;
	final ImageView iconView;
	MaleVoiceClickListener(MaleMainAdapter ad, MaleHomeListModelItem m, ImageView v){adapter=ad;item=m;iconView=v;}

	public void onClick(View v) {
		adapter.activity.selectedItem = item;
		adapter.activity.selectedView = iconView;
		adapter.activity.playVoice();
	}
}

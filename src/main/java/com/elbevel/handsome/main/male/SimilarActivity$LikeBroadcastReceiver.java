/*
 * Recounts the owning SimilarActivity's liked goods and refreshes its adapter each time a
 * broadcast it is registered for arrives.
 */
package com.elbevel.handsome.main.male;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SimilarActivity$LikeBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.refreshLikedCount();
		activity.adapter.notifyDataSetChanged();
	}

	final SimilarActivity activity;

	public SimilarActivity$LikeBroadcastReceiver(SimilarActivity similaractivity) {
		super();
		activity = similaractivity;
	}
}

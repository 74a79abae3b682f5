/*
 * Keeps MaleProductActivity's favourite state in step when a broadcast names a goods id. The
 * receiver flips the liked flag on matching items, adds them to or drops them from the activity's
 * favItems, and swaps the heart icon when the matching item is the one on screen. It then shows
 * the number of entries in the activity's preferences store.
 */
package com.elbevel.handsome.main.male;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elbevel.handsome.R;
import com.elbevel.handsome.model.SceneModelItem;

public class MaleProductActivity$LikeBroadcastReceiver extends BroadcastReceiver {

	final MaleProductActivity activity;
	
	public MaleProductActivity$LikeBroadcastReceiver(MaleProductActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			String gid = intent.getStringExtra("gid");
			// Every item whose gid equals the broadcast one is toggled, not just the first. A
			// missing "gid" extra gives null, which matches no item.
			for (SceneModelItem item : activity.items) {
				if (item.getmGid().equals(gid)) {
					if (activity.favItems.contains(item)) {
						item.setFav(false);
						activity.favItems.remove(item);
						if (activity.currentItem.getmGid().equals(gid)) {
							activity.favButton.setImageResource(R.drawable.nofav_bg);
						}
					} else {
						item.setFav(true);
						activity.favItems.add(item);
						if (activity.currentItem.getmGid().equals(gid)) {
							activity.favButton.setImageResource(R.drawable.fav_bg);
						}
					}
				}
			}
		}
		// The count is read from the preferences store, which this receiver never writes, and it
		// is refreshed even when the intent is null.
		activity.favCountText.setText(activity.prefs.getAll().size() + "");
	}

}

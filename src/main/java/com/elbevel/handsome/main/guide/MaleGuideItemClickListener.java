/*
 * Toggles a style in the activity's selectedIds when a grid row is tapped. Selection is capped at
 * three, and the next button is enabled only while at least one style is chosen.
 */
package com.elbevel.handsome.main.guide;

import android.view.View;
import android.widget.AdapterView;

import com.elbevel.handsome.model.IdNameModelItem;

class MaleGuideItemClickListener implements AdapterView.OnItemClickListener {
	
	final MaleGuideActivity activity;
	
	MaleGuideItemClickListener(MaleGuideActivity activity){ 
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The item comes from the tag the adapter sets on each row, not from position or id.
		IdNameModelItem item = (IdNameModelItem) view
				.getTag();
		if (activity.selectedIds.contains(item.getId())) {
			activity.selectedIds.remove(item.getId());
			activity.kindAdapter.notifyDataSetChanged();
		} else {
			// A fourth pick is refused with a toast and the set stays unchanged. Deselecting is
			// always allowed.
			if (activity.selectedIds.size() >= 3) {
				activity.showToast("不能太花心，选三个就可以啦～");
			} else {
				activity.selectedIds.add(item.getId());
				activity.kindAdapter.notifyDataSetChanged();
			}
		}
		// This runs after every tap, including a refused one, so the button always matches the
		// current count.
		if (activity.selectedIds.size() > 0) {
			activity.nextButton.setEnabled(true);
		} else {
			activity.nextButton.setEnabled(false);
		}
	}
	
}

/*
 * Lists the activity's image sets, one row per HomeNineModelItem. Each row gets a new
 * NineImageAdapter for its nested grid, plus a confirm button tagged with the set;
 * NineConfirmClickListener reads that tag to return the set's gids.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elbevel.handsome.R;
import com.elbevel.handsome.model.HomeNineModelItem;
import com.elbevel.handsome.widget.HsGridViewForScrollView;

class NineListAdapter extends BaseAdapter {
	final NineForChooseActivity activity;
	NineListAdapter(NineForChooseActivity activity) {
		this.activity= activity;
	}

	@Override
	public int getCount() {
		// A null items list counts as empty, so the adapter can be attached before data arrives.
		return activity.items == null ? 0 : activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int p, View cv, ViewGroup parent) {
		HomeNineModelItem item = (HomeNineModelItem) activity.items.get(p);
		if(cv == null) cv = activity.getLayoutInflater().inflate(R.layout.nine_picker_item, null);
		HsGridViewForScrollView nineGridView = (HsGridViewForScrollView) cv.findViewById(R.id.nine_grid_item);
		TextView confirmButton = (TextView)cv.findViewById(R.id.nine_confirm_button);
		NineImageAdapter adapter = new NineImageAdapter(activity, item.getNineList());
		nineGridView.setAdapter(adapter);
		// The listener takes the set from the tapped view's tag rather than from the position, so
		// the tag must be set on every bind.
		confirmButton.setTag(item);
		confirmButton.setOnClickListener(new NineConfirmClickListener(this));
		return cv;
	}

}

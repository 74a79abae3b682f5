/*
 * Fills one set's image grid with at most its first nine Nine entries, each loaded from its img
 * URL through Picasso with a default placeholder.
 */
package com.elbevel.handsome.main.goddess;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.HomeNineModelItem.Nine;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

class NineImageAdapter extends BaseAdapter {
	final NineForChooseActivity activity;
	private ArrayList<Nine> nines;

	public NineImageAdapter(NineForChooseActivity activity,ArrayList nines) {
		super();
		this.activity = activity;
		this.nines = nines;
	}

	@Override
	public int getCount() {
		// Capped at nine: a list of 12 shows 9 cells, and a list of 4 shows 4.
		return nines.size() > 9 ? 9 : nines.size();
	}

	@Override
	public Object getItem(int position) {
		return nines.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int p, View cv, ViewGroup parent) {
		Nine item = (Nine) getItem(p);
		if (cv == null) {
			cv = activity.getLayoutInflater().inflate(R.layout.nine_picker_viewpager_imageview, null);
		}
		// Tagging the cell with its entry lets click handling recover the entry from the view.
		cv.setTag(item);
		WebImageView view = (WebImageView) cv.findViewById(R.id.nine_viewpager);
		// No load is started for an empty img.
		if(!TextUtils.isEmpty(item.getImg()))
			Picasso.with(activity).load(item.getImg()).placeholder(R.drawable.default_bg).into(view);
		return cv;
	}

}

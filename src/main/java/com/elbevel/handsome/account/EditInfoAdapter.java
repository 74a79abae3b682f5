/*
 * Backs a list with the IdNameModelItem entries held in the activity's items list. Each row shows
 * one entry's name in a single text view and stores the entry itself as the row's tag, so a click
 * handler can read it back from the view.
 */
package com.elbevel.handsome.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elbevel.handsome.R;
import com.elbevel.handsome.model.IdNameModelItem;

class EditInfoAdapter extends BaseAdapter {
	final EditInfoActivity editInfoActivity;

	EditInfoAdapter(EditInfoActivity editInfoActivity) {
		this.editInfoActivity = editInfoActivity;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list can be attached before the items have been
		// loaded.
		return this.editInfoActivity.items == null ? 0
				: this.editInfoActivity.items.size();
	}

	@Override
	public Object getItem(int index) {
		return this.editInfoActivity.items.get(index);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int index, View view, ViewGroup arg2) {
		IdNameModelItem item = (IdNameModelItem) this.editInfoActivity.items
				.get(index);

		if (view == null) {
			view = this.editInfoActivity.getLayoutInflater().inflate(
					R.layout.list_item_information, null);
		}

		// The tag is set again on every call because a recycled view still carries the item it
		// showed before.
		view.setTag(item);

		TextView text = (TextView) view
				.findViewById(R.id.list_item_information_text);
		text.setText(item.getName());

		return view;
	}
}

/*
 * Binds the screening dialog's kind list as fixed-height text rows and marks the kind whose id
 * matches selectedKindId. Paging follows the dialog's kindPage field. The count cap uses the same
 * formula as the brand grid but leaves the "next" view alone.
 */
package com.elbevel.handsome.main.goddess;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elbevel.handsome.R;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.IdNameModelItem;

class IdNameAdapter extends BaseAdapter {

	final ScreeningDialog dialog;
	
	IdNameAdapter(ScreeningDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public int getCount() {
		// kindPage 0 allows up to 9 rows and kindPage 1 up to 39; a list shorter than the cap is
		// shown whole.
		int i = dialog.kindPage * 30 + 9;
		if (i < dialog.kindList.size()) {
			return i;
		} else {
			return dialog.kindList.size();
		}
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		IdNameModelItem item = (IdNameModelItem) dialog.kindList.get(position);
		
		if (view == null) {
			view = dialog.getLayoutInflater().inflate(R.layout.idname_list_item, null);

			AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.FILL_PARENT);
			// The 40dp height is applied only when the row is inflated, so recycled rows keep it.
			params.height = (int)(40 * AppConfig.density);
			view.setLayoutParams(params);
		}
		
		view.setTag(item);
		
		TextView textView = (TextView)view.findViewById(R.id.idname_list_item_text);
		
		textView.setText(item.getName());
		
		// selectedKindId must be non-null, since equals is called on it. The matching row is
		// disabled and red, so it cannot be tapped again.
		if (dialog.selectedKindId.equals(item.getId())) {
			textView.setEnabled(false);
			textView.setTextColor(dialog.getResources().getColor(R.color.red_text));
		} else {
			// Every other row is reset to grey and enabled, which undoes any red left over from a
			// recycled view.
			textView.setTextColor(Color.parseColor("#999999"));
			textView.setEnabled(true);
		}
		
		return view;
	}

}

/*
 * Binds the screening dialog's brand list into a grid of sized cells, each showing a logo, a name
 * and a selection state. The dialog owns the list, the current page, the "next" view and the map
 * of selected brand ids; this adapter only reads them. getCount both sizes the list and shows or
 * hides the "next" view, so that view is updated on every count query.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.ScreeningModelItem;

class BrandAdapter extends BaseAdapter {

	final ScreeningDialog dialog;
	
	BrandAdapter(ScreeningDialog dialog) {
		this.dialog = dialog;
	}
	
	// Shows brands page by page; the "next" view is visible while more remain.
	@Override
	public int getCount() {
		// With brandPage 0 the limit is 9 and with brandPage 1 it is 39; a list of 20 brands
		// therefore shows 9 with "next" visible, then all 20 with it hidden.
		int i = dialog.brandPage * 30 + 9;
		if (i < dialog.brandList.size()) {
			dialog.brandNextText.setVisibility(View.VISIBLE);
		} else {
			dialog.brandNextText.setVisibility(View.GONE);
			i = dialog.brandList.size();
		}
		return i;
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
		ScreeningModelItem.BrandModelItem item = (ScreeningModelItem.BrandModelItem) dialog.brandList.get(position);
		
		if (view == null) {
			// Cell size is set only when a view is first inflated; recycled views keep the width
			// of 4/15 of the screen and the 35dp height.
			view = dialog.getLayoutInflater().inflate(R.layout.brand_list_item, null);
			
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.FILL_PARENT);
			params.width = AppConfig.screenWidth * 4 / 15;
			params.height = (int)(35 * AppConfig.density);
			view.setLayoutParams(params);
		}
		
		// The tag carries the brand item so that a click handler can read it back from the cell.
		view.setTag(item);
		
		WebImageView imageView = (WebImageView)view.findViewById(R.id.brand_list_item_name_img);
		TextView textView = (TextView)view.findViewById(R.id.brand_list_item_name_text);
		TextView stateTextView = (TextView)view.findViewById(R.id.brand_list_item_name_state);
		
		// A new listener is attached on every bind, so a recycled cell reports logo loads to the
		// label of its current row.
		imageView.setOnImageSuccessListener(new BrandLogoLoadListener(this, textView));

		imageView.setImageUrl(item.getLogo());
		
		textView.setText(item.getName());
		
		// A state view is disabled when the brand id is already in the selected map, and enabled
		// otherwise.
		if (dialog.selectedBrands.containsKey(item.getId())) {
			stateTextView.setEnabled(false);
		} else {
			stateTextView.setEnabled(true);
		}

		return view;
	}

}

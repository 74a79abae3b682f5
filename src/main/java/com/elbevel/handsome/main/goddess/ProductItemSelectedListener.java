/*
 * When the gallery selection changes, maps the position to a product with the gallery adapter's
 * modulo and stores it as the activity's selectedProduct. It then fills the name, price and profit
 * tip views from that product.
 */
package com.elbevel.handsome.main.goddess;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;

import com.elbevel.handsome.R;
import com.elbevel.handsome.model.HomeProductModelItem;

class ProductItemSelectedListener implements AdapterView.OnItemSelectedListener {

	ProductItemSelectedListener(LoginPublishGoodActivity aActivity) {
		super();
		activity = aActivity;
	}

	final LoginPublishGoodActivity activity;

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Gallery positions run far past the list length; with 5 products, position 12 selects
		// product 2.
		activity.selectedProduct = (HomeProductModelItem) LoginPublishGoodActivity.productList.get(position % LoginPublishGoodActivity.productList.size());
		activity.nameText.setText(activity.selectedProduct.getInfo());
		activity.priceText.setText("￥" + activity.selectedProduct.getPrice());
		String tip = String.format(activity.getString(R.string.good_publish_tip), Integer.valueOf(activity.selectedProduct.getProfit()));
		SpannableStringBuilder style = new SpannableStringBuilder(tip);
		// Colours indices 5 up to length - 2, leaving the last two characters plain, so a
		// 12-character tip colours indices 5 to 9. The tip must be at least 7 characters long or
		// setSpan throws.
		style.setSpan(new ForegroundColorSpan(Color.parseColor("#cb004c")), 5, tip.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		activity.countText.setText(style);
	}

	/**
	 * Leaves the previous selection and its texts in place.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}

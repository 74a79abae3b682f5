/*
 * Opens the product's advertisement link in the in-app web view when the ad area of the product
 * detail row is clicked.
 */
package com.elbevel.handsome.main;

import android.view.View;

import com.elbevel.handsome.web.WebViewActivity;

class AdClickListener implements View.OnClickListener {
		final ReplyListAdapter adapter;

		AdClickListener(ReplyListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void onClick(View view) {
			 WebViewActivity.start(adapter.activity, adapter.activity.product.getmDetialItem().getmAdLink(), "");
		}
	}

package com.elbevel.handsome.main;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Watches the reply field: the send button shows only while the field holds text.
 */
class FlyImageLoadListener implements TextWatcher {
	final ProductActivity activity;

	FlyImageLoadListener(ProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.sendButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}

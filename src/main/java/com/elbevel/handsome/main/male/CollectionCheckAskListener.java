/*
 * On click, builds a check-ask request from an empty first argument and the collection screen's
 * liked ids. It hands the request to RequestExecutor with code 1, and the reply goes to that
 * screen's handler.
 */
package com.elbevel.handsome.main.male;

import android.view.View;

import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.model.request.CheckAskRequestModel;

class CollectionCheckAskListener implements View.OnClickListener {

	final MaleCollectionActivity collectionActivity;

	CollectionCheckAskListener(MaleCollectionActivity collectionActivity) {
		this.collectionActivity = collectionActivity;
	}

	@Override
	public void onClick(View v) {
		CheckAskRequestModel model = new CheckAskRequestModel("", collectionActivity.getLikedIds());
		RequestExecutor.execute(model, 1, collectionActivity.handler);
	}

}

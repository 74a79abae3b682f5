/*
 * Turns a tap on an edit-info list row into a result: it reads the IdNameModelItem that the
 * adapter stored as the row's tag and passes that item's id to the activity's returnResult.
 */
package com.elbevel.handsome.account;

import android.view.View;
import android.widget.AdapterView;

import com.elbevel.handsome.model.IdNameModelItem;

class EditInfoItemClickListener implements AdapterView.OnItemClickListener {
	final EditInfoActivity editInfoActivity;

	EditInfoItemClickListener(EditInfoActivity editInfoActivity) {
		this.editInfoActivity = editInfoActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int index, long id) {
		IdNameModelItem item = (IdNameModelItem) arg1.getTag();
		editInfoActivity.returnResult(item.getId());
	}
}

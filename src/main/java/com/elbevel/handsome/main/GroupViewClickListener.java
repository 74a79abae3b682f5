/*
 * Plain-click counterpart of the grid's item listener: it opens the same group page with the
 * captured item's title and type id from the host fragment's activity.
 */
package com.elbevel.handsome.main;

import android.view.View;

import com.elbevel.handsome.main.goddess.MsgGroupActivityNew;
import com.elbevel.handsome.model.GroupModelItem;

class GroupViewClickListener implements View.OnClickListener {
	final GroupItemAdapter owner;
	final GroupModelItem item;
	
	GroupViewClickListener(GroupItemAdapter owner, GroupModelItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		MsgGroupActivityNew.start(owner.host.activity, item.getTitle(), item.getType_id());
	}

}

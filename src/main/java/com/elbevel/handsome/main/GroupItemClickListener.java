/*
 * Opens the group page for the item this listener was created with, whichever avatar in the grid
 * was tapped, passing its title and type id from the host fragment's activity.
 */
package com.elbevel.handsome.main;

import android.view.View;
import android.widget.AdapterView;

import com.elbevel.handsome.main.goddess.MsgGroupActivityNew;
import com.elbevel.handsome.model.GroupModelItem;

class GroupItemClickListener implements AdapterView.OnItemClickListener {
	
	final GroupItemAdapter owner;
	final GroupModelItem item;
	
	GroupItemClickListener(GroupItemAdapter owner, GroupModelItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MsgGroupActivityNew.start(owner.host.activity, item.getTitle(), item.getType_id());
	}

}

/*
 * Binds each entry of the owning activity's replyList to a row showing its name plus a delete
 * button and a select button. The row count is read live from that list, so the activity must call
 * notifyDataSetChanged after changing it.
 */
package com.elbevel.handsome.chat.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elbevel.handsome.R;
import com.elbevel.handsome.model.IdNameModelItem;

class EditQuickReplayAdapter extends BaseAdapter{
	final EditQuickReplayActivity activity;
	public EditQuickReplayAdapter(final EditQuickReplayActivity activity){
		this.activity = activity;
	}
	@Override
	public int getCount() {
		return activity.replyList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IdNameModelItem item = (IdNameModelItem) activity.replyList.get(position);
		// A row is inflated only when no recycled view is offered, so everything below rebinds a
		// reused row.
		if(convertView==null){
			convertView = activity.getLayoutInflater().inflate(R.layout.edit_quick_reply_item, null);
		}
		ImageButton deleteButton = (ImageButton) convertView.findViewById(R.id.reply_delete);
		ImageButton selectButton = (ImageButton) convertView.findViewById(R.id.reply_select);
		TextView textView = (TextView) convertView.findViewById(R.id.reply_name);
		textView.setText(item.getName());
		// Both buttons carry this row's item as their tag and get fresh listeners, so a recycled
		// row never keeps the item from its previous position.
		deleteButton.setTag(item);
		selectButton.setTag(item);
		deleteButton.setOnClickListener(new DeleteReplyClickListener(this));
		selectButton.setOnClickListener(new ReplySelectClickListener(this));
		return convertView;
	}

}

/*
 * List adapter for the system notices of one conversation. Each row is drawn from the JSON
 * "system" attribute of an EMMessage. Rows read the messages array from its end backwards, and the
 * list is empty while the array is null. Refresh and progress requests are posted to a handler as
 * numbered messages instead of being applied directly.
 */
package com.elbevel.handsome.chat;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.SystemMsgModelItem;

import java.util.Hashtable;
import java.util.Map;
import java.util.Timer;

import org.json.JSONObject;

public class SystemMessageAdapter
        extends BaseAdapter {
    EMMessage[] messages = null;
    private Map<String, Timer> timers = new Hashtable<String, Timer>();
    Handler handler = new ChatRefreshHandler(this);
    private String conversationId;
    private Context context;
    private LayoutInflater inflater;
    Activity activity;
    EMConversation conversation;

    public SystemMessageAdapter(Context context, String username) {
        this.conversationId = username;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        activity = (Activity) context;
        conversation = EMChatManager.getInstance().getConversation(username);
    }

    public EMMessage getMessage(int position) {
        // A null array, or a position at or past the end, yields null, which getItem passes on.
        if ((this.messages == null) || (position >= this.messages.length)) return null;
        // List positions run in reverse order of the array.
        if (this.messages.length % 2 == 1) {
            // For an odd length, length / 2 * 2 equals length - 1. With 5 messages this is 4 -
            // position, so position 0 reads index 4.
            position = this.messages.length / 2 * 2 - position;
        } else {
            // With 4 messages, position 0 reads index 3 and position 3 reads index 0, the same
            // rule as the odd case.
            position = this.messages.length - 1 - position;
        }
        return this.messages[position];
    }

    public void requestRefresh() {
        // Posts code 0 only when none is queued, so a burst of requests collapses into one pending
        // refresh. refresh() below posts every time.
        if (!handler.hasMessages(0)) {
            Message msg = handler.obtainMessage(0);
            handler.sendMessage(msg);
        }
    }

    public void sendProgressMessages(int position, int progress) {
        // Sends code 3 with the percent in arg1, then code 2 with the position in arg1, in that
        // order.
        Message msg = handler.obtainMessage(3);
        msg.arg1 = progress;
        handler.sendMessage(msg);
        msg = handler.obtainMessage(2);
        msg.arg1 = position;
        handler.sendMessage(msg);
    }

    public void refresh() {
        Message msg = handler.obtainMessage(0);
        handler.sendMessage(msg);
    }

    @Override
    public int getCount() {
        return this.messages == null ? 0 : this.messages.length;
    }

    @Override
    public Object getItem(int position) {
        return getMessage(position);
    }

    @Override
    public long getItemId(int n) {
        return n;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final EMMessage message = getMessage(position);
        SystemMsgModelItem item = null;
        try {
            // A message without a "system" attribute falls back to an item built from an empty
            // JSON object, so the row is still built.
            item = new SystemMsgModelItem(message.getJSONObjectAttribute("system"));
        } catch (EaseMobException e) {
            e.printStackTrace();
            item = new SystemMsgModelItem(new JSONObject());
        }
        MessageViewHolder2 holder;
        // A new row inflates the layout and caches its views in a holder stored as the tag. A
        // recycled row reuses that holder.
        if (convertView == null) {
            holder = new MessageViewHolder2();
            convertView = this.inflater.inflate(R.layout.system_item_msg, null);
            holder.titleView = ((TextView) convertView.findViewById(R.id.title));
            holder.avatarView = ((WebImageView) convertView.findViewById(R.id.avatar));
            holder.timeView = ((TextView) convertView.findViewById(R.id.text));
            holder.deleteButton = ((ImageButton) convertView.findViewById(R.id.msg_status));
            convertView.setTag(holder);
        } else {
            holder = (MessageViewHolder2) convertView.getTag();
        }
        holder.item = item;
        // The title view shows the formatted time; the text view is set to the info text below.
        holder.titleView.setText(item.getFormat_time());
        // The avatar shows only when an image URL is present. Otherwise it is hidden, so a
        // recycled row drops an old image.
        if (!TextUtils.isEmpty(item.getImg())) {
            holder.avatarView.setVisibility(View.VISIBLE);
            holder.avatarView.setImageUrl(item.getImg());
        } else {
            holder.avatarView.setVisibility(View.GONE);
        }
        // The button is shown, and carries the item as its tag, only when the link is non-empty. A
        // new LinkClickListener is set on every bind either way.
        if (!TextUtils.isEmpty(item.getLink())) {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setTag(item);
        } else {
            holder.deleteButton.setVisibility(View.GONE);
        }
        holder.deleteButton.setOnClickListener(new LinkClickListener(this));
        holder.timeView.setText(item.getInfo());
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 16;
    }
}

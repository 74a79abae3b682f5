/*
 * Backs the chat history list, where each row shows one conversation's partner name and avatar, a
 * digest and time of its last message, a marker for a failed send and an unread badge. Rows are
 * inflated when needed and reused through a view holder kept in the row tag. Besides the live
 * list, the adapter keeps a snapshot copy that is refreshed on each data change unless frozen is
 * set. The filter is built lazily over the live list.
 */
package com.elbevel.handsome.chat;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.Direct;
import com.easemob.chat.EMMessage.Status;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.DateUtils;
import com.easemob.util.EMLog;
import com.elbevel.handsome.R;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.widget.HeadWebImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class ConversationAdapter extends ArrayAdapter<EMConversation> {
    /**
     * The same list the base adapter was given, so edits to it show after notifyDataSetChanged.
     */
    List<EMConversation> conversations;
    private ConversationFilter filter;
    /**
     * While true, notifyDataSetChanged leaves the snapshot untouched.
     */
    boolean frozen;
    private LayoutInflater inflater;
    /**
     * Copy of the conversations taken at construction and after each unfrozen data change.
     */
    List<EMConversation> snapshot;

    public ConversationAdapter(Context context, int textViewResourceId, List<EMConversation> objects) {
        super(context, textViewResourceId, objects);
        this.conversations = objects;
        this.snapshot = new ArrayList<>();
        this.snapshot.addAll(objects);
        this.inflater = LayoutInflater.from(context);
    }

    String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * Text messages show their own text and images show the picture label plus file name. A
     * received location gets the format string filled with the sender ID, and a sent one a fixed
     * prefix. Voice, video and file get fixed labels, and any other type is logged and gives an
     * empty string.
     */
    private String describeMessage(EMMessage message, Context context) {
        String digest;
        switch (message.getType()) {
            case LOCATION:
                digest = message.direct == Direct.RECEIVE ? String.format(getString(context, R.string.location_recv), new Object[]{message.getFrom()}) : getString(context, R.string.location_prefix);
                break;
            case IMAGE:
                ImageMessageBody imageBody = (ImageMessageBody) message.getBody();
                digest = getString(context, R.string.picture) + imageBody.getFileName();
                break;
            case VOICE:
                digest = getString(context, R.string.voice);
                break;
            case VIDEO:
                digest = getString(context, R.string.video);
                break;
            case TXT:
                digest = ((TextMessageBody) message.getBody()).getMessage();
                break;
            case FILE:
                digest = getString(context, R.string.file);
                break;
            default:
                EMLog.e("ChatAllHistoryAdapter", "unknow type");
                return "";
        }
        return digest;
    }

    @Override
    public Filter getFilter() {
        if (this.filter == null) {
            this.filter = new ConversationFilter(this, this.conversations);
        }
        return this.filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConversationViewHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.row_chat_history, parent, false);
        }
        // The holder is created whenever the tag is missing, not only for freshly inflated rows.
        ConversationViewHolder holder2 = (ConversationViewHolder) convertView.getTag();
        if (holder2 == null) {
            holder = new ConversationViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.name);
            holder.unreadCountView = (TextView) convertView.findViewById(R.id.unread_msg_number);
            holder.unreadBadge = (TextView) convertView.findViewById(R.id.message_bottom);
            holder.lastMessageView = (TextView) convertView.findViewById(R.id.message);
            holder.timeView = (TextView) convertView.findViewById(R.id.time);
            holder.avatarView = (HeadWebImageView) convertView.findViewById(R.id.avatar);
            holder.failIcon = convertView.findViewById(R.id.msg_state);
            holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.list_itease_layout);
            convertView.setTag(holder);
        } else {
            holder = holder2;
        }
        EMConversation conversation = (EMConversation) getItem(position);
        EMMessage lastMessage;
        // Name, avatar, digest, time and failure marker all come from the last message, so they
        // are set only when the conversation has one.
        if (conversation.getMsgCount() != 0) {
            lastMessage = conversation.getLastMessage();
            // SmileUtils turns emoji codes in the digest into image spans, and the SPANNABLE
            // buffer keeps those spans.
            holder.lastMessageView.setText(SmileUtils.getSmiledText(getContext(), describeMessage(lastMessage, getContext())), TextView.BufferType.SPANNABLE);
            holder.timeView.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
            // Only outgoing messages with status FAIL show the marker; incoming ones hide it.
            if (lastMessage.direct == Direct.SEND && lastMessage.status == Status.FAIL) {
                holder.failIcon.setVisibility(View.VISIBLE);
            } else {
                holder.failIcon.setVisibility(View.GONE);
            }
            try {
                // If the sender attribute names the signed-in user, the target attribute is used
                // instead, so an outgoing last message still shows the partner.
                JSONObject sender = lastMessage.getJSONObjectAttribute("sender");
                if (AppConfig.currentUser.getUid().equals(sender.optString("uid"))) {
                    sender = lastMessage.getJSONObjectAttribute("target");
                }
                // An empty avatar value leaves the image view as it was.
                if (!TextUtils.isEmpty(sender.optString("avatar"))) {
                    holder.avatarView.setImageUrlParts(sender.optString("avatar"), "-w150");
                }
                holder.titleView.setText(sender.optString("nickname"));
            } catch (EaseMobException e) {
                e.printStackTrace();
            }
        }
        // A positive count shows the number and colors the badge #EB1263. Zero hides the count
        // with INVISIBLE, which keeps its space, and colors the badge black.
        if (conversation.getUnreadMsgCount() > 0) {
            holder.unreadCountView.setText(String.valueOf(conversation.getUnreadMsgCount()));
            holder.unreadCountView.setVisibility(View.VISIBLE);
            holder.unreadBadge.setBackgroundColor(Color.parseColor("#EB1263"));
        } else {
            holder.unreadCountView.setVisibility(View.INVISIBLE);
            holder.unreadBadge.setBackgroundColor(Color.parseColor("#000000"));
        }
        // The avatar's tag records the row position it was last bound to.
        holder.avatarView.setTag(Integer.valueOf(position));
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // With frozen false the snapshot becomes a fresh copy of the live list. With frozen true
        // it keeps older contents while the base adapter still redraws.
        if (!this.frozen) {
            this.snapshot.clear();
            this.snapshot.addAll(this.conversations);
            this.frozen = false;
        }
    }
}

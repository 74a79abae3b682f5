/*
 * Holds a snapshot array of one conversation's messages and binds each to one of six row layouts
 * chosen from message type and direction. Refresh requests are queued on a main-thread handler, so
 * reloads and list selections run in the order asked and on the UI thread. Binding a row also does
 * side work: received single-chat messages are acknowledged as read, and sent rows show their
 * status, start a progress poll for pictures in progress, or hand a not yet sent message to the IM
 * SDK with a callback that updates the row.
 */
package com.elbevel.handsome.chat;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.FileMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.DateUtils;
import com.elbevel.handsome.R;
import com.elbevel.handsome.widget.HeadWebImageView;

import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.Timer;

/**
 * The rows of one chat. A sent message still in state CREATE is sent through the IM SDK when its
 * row is first shown (new messages and resends alike). Handler codes: 0 reload, 1 select the last
 * row, 2 select row arg1.
 */
public class ChatAdapter extends BaseAdapter {
    /**
     * Indexed by getItemViewType: 0 text, 2 picture, 4 voice, plus 1 for a sent message, so a sent
     * voice row is 5. The order here must stay in step with that formula.
     */
    private static final int[] LAYOUTS = {R.layout.row_received_message, R.layout.row_sent_message,
            R.layout.row_received_picture, R.layout.row_sent_picture, R.layout.row_received_voice, R.layout.row_sent_voice};

    final Activity activity;
    private final String username;
    private final EMConversation conversation;
    /**
     * A copy of the conversation's list, replaced only by handler code 0; getCount and getView
     * read this array, so rows stay fixed between reloads.
     */
    private EMMessage[] messages = new EMMessage[0];
    /**
     * Message id to its progress-poll timer; an id present here means a poll was already started,
     * so binding the row again starts no second one.
     */
    private final Map<String, Timer> timers = new Hashtable<String, Timer>();

    /**
     * Messages run in the order sent on the main looper, so a selection queued after a reload sees
     * the new array length.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                messages = conversation.getAllMessages().toArray(new EMMessage[0]);
                notifyDataSetChanged();
            } else if (msg.what == 1) {
                // Skipped when empty, where length - 1 would be -1.
                if (messages.length > 0) ((ChatActivity) activity).getMessageList().setSelection(messages.length - 1);
            } else if (msg.what == 2) {
                ((ChatActivity) activity).getMessageList().setSelection(msg.arg1);
            }
        }
    };

    public ChatAdapter(ChatActivity activity, String username, int chatType) {
        this.activity = activity;
        this.username = username;
        // Fetched once; each reload reads its message list again.
        this.conversation = EMChatManager.getInstance().getConversation(username);
    }

    public void refresh() {
        handler.sendEmptyMessage(0);
    }

    public void requestRefresh() {
        // Queues a reload only if none is pending, so a burst of calls reloads once.
        if (!handler.hasMessages(0)) handler.sendEmptyMessage(0);
    }

    public void refreshSelectLast() {
        handler.sendEmptyMessage(0);
        handler.sendEmptyMessage(1);
    }

    public void refreshSeekTo(int position) {
        handler.sendEmptyMessage(0);
        handler.sendMessage(handler.obtainMessage(2, position, 0));
    }

    public EMMessage getMessageAt(int position) {
        // Out of range, including an empty list, gives null.
        return position >= 0 && position < messages.length ? messages[position] : null;
    }

    @Override
    public int getCount() {
        return messages.length;
    }

    @Override
    public Object getItem(int position) {
        return getMessageAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return LAYOUTS.length;
    }

    @Override
    public int getItemViewType(int position) {
        EMMessage message = messages[position];
        int kind = message.getType() == EMMessage.Type.IMAGE ? 2 : message.getType() == EMMessage.Type.VOICE ? 4 : 0;
        // Example: a received picture is 2, a sent one 3.
        return kind + (message.direct == EMMessage.Direct.SEND ? 1 : 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = messages[position];
        MessageViewHolder holder;
        if (convertView == null) {
            // A recycled view always comes with the same type, so its holder's fields fit this
            // layout; an id absent from a layout leaves that field null.
            convertView = View.inflate(activity, LAYOUTS[getItemViewType(position)], null);
            holder = new MessageViewHolder();
            holder.avatar = (HeadWebImageView) convertView.findViewById(R.id.iv_userhead);
            holder.timeText = (TextView) convertView.findViewById(R.id.timestamp);
            holder.bubbleLayout = (LinearLayout) convertView.findViewById(R.id.chat_txt_layout);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_chatcontent);
            holder.imageContent = (ImageView) convertView.findViewById(R.id.iv_sendPicture);
            holder.playIcon = (ImageView) convertView.findViewById(R.id.iv_voice);
            holder.imageMask = (ImageView) convertView.findViewById(R.id.iv_unread_voice);
            holder.progressLayout = (RelativeLayout) convertView.findViewById(R.id.ll_loading);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.pb_sending);
            holder.progressText = (TextView) convertView.findViewById(R.id.percentage);
            holder.resendIcon = (ImageView) convertView.findViewById(R.id.msg_status);
            holder.leftLayout = (RelativeLayout) convertView.findViewById(R.id.chat_msg_layout);
            holder.rightLayout = (RelativeLayout) convertView.findViewById(R.id.chat_red_package_layout);
            convertView.setTag(holder);
        } else {
            holder = (MessageViewHolder) convertView.getTag();
        }

        // The time shows above the first message and wherever a minute or more has passed.
        if (position == 0 || message.getMsgTime() - messages[position - 1].getMsgTime() >= 60 * 1000) {
            holder.timeText.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
            holder.timeText.setVisibility(View.VISIBLE);
        } else {
            holder.timeText.setVisibility(View.GONE);
        }
        try {
            // A message without a sender attribute, or with an empty avatar, leaves the avatar
            // view as it is.
            String avatar = message.getJSONObjectAttribute("sender").optString("avatar");
            if (!TextUtils.isEmpty(avatar)) holder.avatar.setImageUrlParts(avatar, "-w150");
        } catch (EaseMobException e) {
        }
        holder.avatar.setOnClickListener(new AvatarClickListener(this, message));

        switch (message.getType()) {
            case IMAGE:
                String path = ((FileMessageBody) message.getBody()).getLocalUrl();
                // Decodes the local file at full size on each bind, with no scaling.
                holder.imageContent.setImageBitmap(android.graphics.BitmapFactory.decodeFile(path));
                holder.imageContent.setOnClickListener(new ImageMessageClickListener(this, message, path, path));
                holder.imageContent.setOnLongClickListener(new MessageLongClickListener(this, position));
                break;
            case VOICE:
                // Length followed by a double quote mark, e.g. 12 shows 12".
                holder.nameText.setText(((VoiceMessageBody) message.getBody()).getLength() + "\"");
                holder.bubbleLayout.setOnClickListener(new VoicePlayClickListener(message, holder.playIcon, holder.imageMask, this, activity, username));
                holder.bubbleLayout.setOnLongClickListener(new MessageLongClickListener(this, position));
                if (holder.imageMask != null) {
                    // The unread mark shows only for a received voice not yet played; INVISIBLE
                    // keeps its space, and the null check covers a layout lacking the view.
                    holder.imageMask.setVisibility(message.direct == EMMessage.Direct.RECEIVE && !message.isListened() ? View.VISIBLE : View.INVISIBLE);
                }
                break;
            default:
                // Text goes through SmileUtils into spans; any other body is read as a file
                // message and shows its file name.
                holder.nameText.setText(message.getBody() instanceof TextMessageBody
                        ? SmileUtils.getSmiledText(activity, ((TextMessageBody) message.getBody()).getMessage())
                        : ((FileMessageBody) message.getBody()).getFileName(), TextView.BufferType.SPANNABLE);
                holder.bubbleLayout.setOnLongClickListener(new MessageLongClickListener(this, position));
                bindAction(message, holder);
                break;
        }

        if (message.direct == EMMessage.Direct.RECEIVE) {
            // Only single chats are acknowledged, once per message; isAcked is set only after the
            // call returns, so a failed ack is tried again the next time the row is bound.
            if (!message.isAcked && message.getChatType() == EMMessage.ChatType.Chat) {
                try {
                    EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
                    message.isAcked = true;
                } catch (Exception e) {
                }
            }
        } else {
            // Rebound on each bind so it carries this row's position.
            holder.resendIcon.setOnClickListener(new ResendClickListener(this, position, message));
            showStatus(message, holder);
        }
        return convertView;
    }

    /** A message carrying an action or a finish opens its screen when tapped; a red packet shows its note. */
    private void bindAction(EMMessage message, MessageViewHolder holder) {
        String action = null;
        try {
            // The finish attribute is read only when the message has no action attribute.
            action = message.getStringAttribute("action");
        } catch (EaseMobException e) {
            try {
                action = message.getStringAttribute("finish");
            } catch (EaseMobException e2) {
            }
        }
        holder.bubbleLayout.setTag(message);
        holder.leftLayout.setTag(message);
        holder.rightLayout.setTag(message);
        // Null clears a listener left by a recycled row; without an action the bubble is not
        // clickable.
        holder.bubbleLayout.setOnClickListener(action == null ? null : new ChatMessageTagClickListener(this));
        holder.leftLayout.setOnClickListener(new ChatMessageTagClickListener2(this));
        holder.rightLayout.setOnClickListener(new ChatMessageTagClickListener3(this));
        // An action of "7" swaps the bubble for the packet layout; any other action also shows the
        // left layout; no action shows the bubble alone.
        boolean packet = "7".equals(action);
        holder.leftLayout.setVisibility(action != null && !packet ? View.VISIBLE : View.GONE);
        holder.rightLayout.setVisibility(packet ? View.VISIBLE : View.GONE);
        holder.bubbleLayout.setVisibility(packet ? View.GONE : View.VISIBLE);
        if (packet) {
            try {
                ((TextView) holder.rightLayout.findViewById(R.id.chat_red_pkg_msg)).setText(message.getStringAttribute("msg"));
            } catch (EaseMobException e) {
            }
        }
    }

    private void showStatus(EMMessage message, MessageViewHolder holder) {
        boolean image = message.getType() == EMMessage.Type.IMAGE;
        switch (message.status) {
            case SUCCESS:
                holder.progressLayout.setVisibility(View.GONE);
                holder.resendIcon.setVisibility(View.GONE);
                break;
            case FAIL:
                holder.progressLayout.setVisibility(View.GONE);
                holder.resendIcon.setVisibility(View.VISIBLE);
                break;
            case INPROGRESS:
                holder.progressLayout.setVisibility(View.VISIBLE);
                holder.resendIcon.setVisibility(View.GONE);
                // Only pictures poll, every 500 ms starting now; the task is given its timer and
                // the holder so it can update the row.
                if (image && !timers.containsKey(message.getMsgId())) {
                    Timer timer = new Timer();
                    timers.put(message.getMsgId(), timer);
                    timer.schedule(new ProgressPollTask(this, holder, message, timer), 0, 500);
                }
                break;
            default:
                holder.resendIcon.setVisibility(View.GONE);
                holder.progressLayout.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.VISIBLE);
                // Dropping the id lets a later INPROGRESS state start a fresh poll.
                timers.remove(message.getMsgId());
                if (image) {
                    holder.progressText.setVisibility(View.VISIBLE);
                    // Starts at 0% before the send callback reports progress.
                    holder.progressText.setText("0%");
                    EMChatManager.getInstance().sendMessage(message, new ImageSendCallback(this, holder));
                } else {
                    // Other types get a callback that also holds the message itself.
                    EMChatManager.getInstance().sendMessage(message, new MessageSendCallback(this, message, holder));
                }
                break;
        }
    }
}

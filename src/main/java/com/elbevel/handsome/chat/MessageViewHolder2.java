/*
 * Holds the title, avatar, time and delete views of one system message row and the
 * SystemMsgModelItem shown in it.
 */
package com.elbevel.handsome.chat;

import android.widget.ImageButton;
import android.widget.TextView;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.model.SystemMsgModelItem;

public class MessageViewHolder2 {
    TextView titleView;
    WebImageView avatarView;
    public SystemMsgModelItem item;
    TextView timeView;
    ImageButton deleteButton;
}

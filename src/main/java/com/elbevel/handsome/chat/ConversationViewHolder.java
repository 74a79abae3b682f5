/*
 * Behaviour-free holder of eight package-private view fields, all set and read by code outside
 * this class.
 */
package com.elbevel.handsome.chat;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevel.handsome.widget.HeadWebImageView;

/** Cached views of one conversation row. */
class ConversationViewHolder {
    TextView titleView;
    TextView unreadCountView;
    TextView unreadBadge;
    TextView lastMessageView;
    TextView timeView;
    HeadWebImageView avatarView;
    View failIcon;
    RelativeLayout rowLayout;
}

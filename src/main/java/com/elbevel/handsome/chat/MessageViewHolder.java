/*
 * Holds the widgets of one chat row, so callbacks and runnables can later change its progress bar,
 * percentage text and resend icon.
 */
package com.elbevel.handsome.chat;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevel.handsome.widget.HeadWebImageView;

public class MessageViewHolder {
    HeadWebImageView avatar;
    LinearLayout bubbleLayout;
    ImageView imageContent;
    ImageView imageMask;
    ImageView playIcon;
    TextView nameText;
    ProgressBar progressBar;
    TextView progressText;
    RelativeLayout progressLayout;
    ImageView resendIcon;
    RelativeLayout rightLayout;
    RelativeLayout leftLayout;
    TextView timeText;
}

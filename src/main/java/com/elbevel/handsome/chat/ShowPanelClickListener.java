/*
 * On click, gives the chat input the focused border and collapses the emoji tabs, extra panel and
 * toolbar, showing the emoji button instead of the keyboard button. Unlike the touch listener, it
 * leaves the keyboard alone.
 */
package com.elbevel.handsome.chat;

import android.view.View;

import com.elbevel.handsome.R;

class ShowPanelClickListener implements View.OnClickListener {
    final ChatActivity activity;

    ShowPanelClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.inputLayout.setBackgroundResource(R.drawable.message_input_border);
        this.activity.emojiButton.setVisibility(View.VISIBLE);
        this.activity.keyboardButton.setVisibility(View.GONE);
        this.activity.expressionTabs.setVisibility(View.GONE);
        this.activity.extraPanel.setVisibility(View.GONE);
        this.activity.toolbarLayout.setVisibility(View.GONE);
    }
}

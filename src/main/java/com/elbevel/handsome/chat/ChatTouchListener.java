/*
 * On any touch of its view, hides the soft keyboard and collapses the emoji tabs, extra panel and
 * toolbar, showing the emoji button in place of the keyboard button.
 */
package com.elbevel.handsome.chat;

import android.view.MotionEvent;
import android.view.View;

class ChatTouchListener implements View.OnTouchListener {
    final ChatActivity activity;

    ChatTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.activity.hideKeyboard();
        this.activity.emojiButton.setVisibility(View.VISIBLE);
        this.activity.keyboardButton.setVisibility(View.GONE);
        this.activity.expressionTabs.setVisibility(View.GONE);
        this.activity.extraPanel.setVisibility(View.GONE);
        this.activity.toolbarLayout.setVisibility(View.GONE);
        // Returning false leaves the event unconsumed, so the view still gets it.
        return false;
    }
}

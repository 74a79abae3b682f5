/*
 * Reads the current text in onTextChanged and sets the chat activity's sendView from it; the other
 * two TextWatcher callbacks do nothing.
 */
package com.elbevel.handsome.chat;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/** Shows the send button only while the input holds text. */
class ChatInputWatcher implements TextWatcher {
    final ChatActivity activity;

    ChatInputWatcher(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // GONE rather than INVISIBLE, so the send view gives up its layout space while the input
        // is empty; isEmpty also counts null as empty.
        activity.sendView.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

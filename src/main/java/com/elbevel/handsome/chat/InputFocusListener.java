/*
 * Switches the chat input container between the focused and unfocused border drawables as the
 * watched view gains or loses focus.
 */
package com.elbevel.handsome.chat;

import android.view.View;

import com.elbevel.handsome.R;

class InputFocusListener implements View.OnFocusChangeListener {
    final ChatActivity activity;

    InputFocusListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.activity.inputLayout.setBackgroundResource(R.drawable.message_input_border);
        } else {
            this.activity.inputLayout.setBackgroundResource(R.drawable.message_input_border_unfocused);
        }
    }
}

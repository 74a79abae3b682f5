/*
 * Keeps the calling dialog's text views in step with the slide position. Each index change looks
 * up that entry of the dialog's maleList and rewrites the nickname line, either the word text or
 * the voice block, and the count line. It reads and writes the dialog's fields directly, so those
 * views and the list must exist before the first index event arrives.
 */
package com.elbevel.handsome.main.goddess;

import android.text.TextUtils;
import android.view.View;

import com.elbevel.handsome.R;
import com.elbevel.handsome.model.NsCallingMaleModelItem;
import com.elbevel.handsome.widget.OnSlideIndexChangeListener;

class CallingDialogItemBinder implements OnSlideIndexChangeListener {
    final CallingDialog dialog;

    CallingDialogItemBinder(CallingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onIndexChanged(int index) {
        // index must lie within maleList, and that list must hold only NsCallingMaleModelItem.
        NsCallingMaleModelItem item = (NsCallingMaleModelItem) this.dialog.maleList.get(index);
        // The nickname is followed by a fixed literal suffix, so the line reads as the name
        // introducing the message below it.
        this.dialog.nicknameText.setText(item.getNickname() + "说：");
        // No text means a voice message: show its length instead
        if (TextUtils.isEmpty(item.getWord())) {
            this.dialog.wordText.setVisibility(View.GONE);
            this.dialog.voiceLayout.setVisibility(View.VISIBLE);
            // The length gets a trailing double-quote mark, so a timespan of 5 shows as 5".
            this.dialog.timespanText.setText(item.getTimespan() + "\"");
        } else {
            this.dialog.wordText.setVisibility(View.VISIBLE);
            this.dialog.voiceLayout.setVisibility(View.GONE);
            this.dialog.wordText.setText(item.getWord());
        }
        // The count is put into the ns_calling_callnum format string as its only argument.
        this.dialog.numText.setText(String.format(this.dialog.getString(R.string.ns_calling_callnum), new Object[]{item.getNum()}));
    }
}

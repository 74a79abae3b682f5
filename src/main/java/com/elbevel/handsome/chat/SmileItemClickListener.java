/*
 * Handles taps in the emoji grid, but only while the voice layout is not visible. A regular item
 * appends its emoji to the input as an image span. The delete item removes the character before
 * the cursor, or the whole bracketed emoji code ending there. Any exception is swallowed, so a
 * failed lookup leaves the input unchanged.
 */
package com.elbevel.handsome.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class SmileItemClickListener implements AdapterView.OnItemClickListener {
    final ChatActivity activity;
    final ExpressionAdapter adapter;

    SmileItemClickListener(ChatActivity activity, ExpressionAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String filename = this.adapter.getItem(position);
        try {
            if (this.activity.voiceLayout.getVisibility() != View.VISIBLE) {
                if (filename != "delete_expression") {
                    // The emoji's text is read from the SmileUtils constant named after the item
                    this.activity.inputEdit.append(SmileUtils.getSmiledText(this.activity, (String) Class.forName("com.elbevel.handsome.chat.SmileUtils").getField(filename).get(null)));
                } else if (!TextUtils.isEmpty(this.activity.inputEdit.getText())) {
                    int selectionStart = this.activity.inputEdit.getSelectionStart();
                    if (selectionStart > 0) {
                        String subtext = this.activity.inputEdit.getText().toString().substring(0, selectionStart);
                        // The span from the last "[" to the cursor is tested as one code. For
                        // example, with "ab[xy]" and the cursor at 6, "[xy]" (2..6) is removed if
                        // SmileUtils knows it; otherwise only "]" goes.
                        int start = subtext.lastIndexOf("[");
                        if (start != -1) {
                            if (SmileUtils.containsKey(subtext.substring(start, selectionStart).toString())) {
                                this.activity.inputEdit.getEditableText().delete(start, selectionStart);
                            } else {
                                this.activity.inputEdit.getEditableText().delete(selectionStart - 1, selectionStart);
                            }
                        } else {
                            this.activity.inputEdit.getEditableText().delete(selectionStart - 1, selectionStart);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}

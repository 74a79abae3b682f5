/*
 * Click handler for a quick-reply row in the editor. It makes the tagged IdNameModelItem the
 * activity's editingItem and copies its name into contentInput so it can be edited.
 */
package com.elbevel.handsome.chat.tools;

import android.view.View;

import com.elbevel.handsome.model.IdNameModelItem;

class ReplySelectClickListener implements View.OnClickListener {
        final EditQuickReplayAdapter adapter;

        ReplySelectClickListener(EditQuickReplayAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View view) {
            IdNameModelItem idNameModelItem = (IdNameModelItem) view.getTag();
            adapter.activity.editingItem = idNameModelItem;
            adapter.activity.contentInput.setText(idNameModelItem.getName());
        }
    }

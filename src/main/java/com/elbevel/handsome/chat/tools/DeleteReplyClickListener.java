/*
 * Delete handler for a quick-reply row. It reads the IdNameModelItem from the tapped view's tag
 * and clears the activity's editingItem when it is the same reply. It then sends a delete request
 * by id, answered through the activity's handler.
 */
package com.elbevel.handsome.chat.tools;

import android.view.View;

import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.model.IdNameModelItem;
import com.elbevel.handsome.model.tools.request.MsgToolsDelReplyRequestModel;

class DeleteReplyClickListener implements View.OnClickListener{
        final EditQuickReplayAdapter adapter;

        DeleteReplyClickListener(EditQuickReplayAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View view) {
            // The tag must hold an IdNameModelItem. Any other type fails the cast, and a null tag
            // fails at getId when the request is built.
            IdNameModelItem idNameModelItem = (IdNameModelItem) view.getTag();
            // Stop editing the reply that is being deleted
            if (adapter.activity.editingItem != null && adapter.activity.editingItem.getId().equals(idNameModelItem.getId())) {
                adapter.activity.editingItem = null;
            }
            RequestExecutor.execute(new MsgToolsDelReplyRequestModel(idNameModelItem.getId()), 1, adapter.activity.handler);

        }
    }

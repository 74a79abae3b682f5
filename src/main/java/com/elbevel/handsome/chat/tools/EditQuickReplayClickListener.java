/*
 * Click handler that hands its QuickReplayDialog to the static EditQuickReplayActivity.start7 on
 * every tap.
 */
package com.elbevel.handsome.chat.tools;

import android.view.View;

class EditQuickReplayClickListener implements View.OnClickListener {
        final QuickReplayDialog dialog;

        EditQuickReplayClickListener(QuickReplayDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            EditQuickReplayActivity.start7(dialog);
        }
    }

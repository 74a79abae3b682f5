/*
 * Click handler that launches FansRoomActivity from the record tab's parent activity, passing
 * record.boyId.
 */
package com.elbevel.handsome.chat.tools;

import android.view.View;

import com.elbevel.handsome.main.goddess.FansRoomActivity;

class FansRoomClickListener implements View.OnClickListener {
        final MaleInfoTabRecord record;

        FansRoomClickListener(MaleInfoTabRecord record) {
            this.record = record;
        }

        @Override
        public void onClick(View view) {
            FansRoomActivity.launch(record.getParent(), record.boyId);
        }
    }

/*
 * Makes the back button act like the system back key by calling the activity's onBackPressed.
 */
package com.elbevel.handsome.message;

import android.view.View;

class SystemMsgBackListener implements View.OnClickListener {

        final SystemMsgActivity activity;

        SystemMsgBackListener(SystemMsgActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.onBackPressed();
        }
    }

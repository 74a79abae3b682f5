/*
 * Makes the title bar's back text act like the system back key by calling the activity's
 * onBackPressed.
 */
package com.elbevel.handsome.message;

import android.view.View;

class SceneReplyBackListener implements View.OnClickListener {

        final SceneReplyActivity activity;

        SceneReplyBackListener(SceneReplyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.onBackPressed();
        }
    }

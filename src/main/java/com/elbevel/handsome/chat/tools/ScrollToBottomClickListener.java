/*
 * Click handler that posts a ScrollToBottomTask to a new Handler instead of scrolling at once, so
 * the scroll runs on a later pass of the message loop than the click.
 */
package com.elbevel.handsome.chat.tools;

import android.os.Handler;
import android.view.View;

class ScrollToBottomClickListener implements View.OnClickListener{
        final WishDialog outer;

        ScrollToBottomClickListener(WishDialog dialog) {
            this.outer = dialog;
        }

        @Override
        public void onClick(View view) {
            new Handler().post(new ScrollToBottomTask(this));
        }
    }

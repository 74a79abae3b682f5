/*
 * On click, posts a runnable to a new Handler so that the dialog's scroll view scrolls after the
 * current click finishes.
 */
package com.elbevel.handsome.main.male;

import android.os.Handler;
import android.view.View;

class StartCallScrollListener implements View.OnClickListener {

    final StartCallDialog dialog;

    StartCallScrollListener(StartCallDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        new Handler().post(new StartCallScrollRunnable(this));
    }

}

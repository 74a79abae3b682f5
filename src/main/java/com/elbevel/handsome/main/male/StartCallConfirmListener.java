/*
 * Confirm handler for the start-call dialog. With no wish item it does nothing. With a non-zero
 * call count it sends the call request, and with a zero count it shows the item's call message in
 * an alert with one button.
 */
package com.elbevel.handsome.main.male;

import android.app.AlertDialog;
import android.view.View;

class StartCallConfirmListener implements View.OnClickListener {

    final StartCallDialog dialog;

    StartCallConfirmListener(StartCallDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        if (dialog.wishItem == null) {
            return;
        }
        if (dialog.wishItem.getCall_nums() != 0) {
            dialog.sendCallRequest();
        } else {
            new AlertDialog.Builder(dialog).setMessage(dialog.wishItem.getCall_msg()).setPositiveButton("确定", null).show();
        }

    }

}

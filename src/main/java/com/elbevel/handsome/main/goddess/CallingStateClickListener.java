/*
 * Reports a call state to the server on each click. It sends "on" while the dialog's match layout
 * is shown and "off" otherwise, and passes 1 and the dialog's handler to RequestExecutor.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

import com.elbevel.handsome.model.tools.request.SendCallStateRequestModel;
import com.elbevel.handsome.cache.RequestExecutor;

class CallingStateClickListener implements View.OnClickListener {
    final CallingDialog dialog;
    CallingStateClickListener(CallingDialog dialog){
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // isShown also needs every ancestor to be visible, so a hidden parent makes this send
        // "off".
        if(dialog.matchLayout.isShown()) {
            RequestExecutor.execute(new SendCallStateRequestModel("on"), 1, dialog.handler);
        }
        else{
            RequestExecutor.execute(new SendCallStateRequestModel("off"), 1, dialog.handler);
        }
    }
}

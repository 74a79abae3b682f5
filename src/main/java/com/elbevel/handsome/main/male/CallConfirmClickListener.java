/*
 * Click handler for the call dialog's confirm button: when a row is chosen, it sends a
 * call-confirm request built from that row's item tcbid and uid, and the reply goes to the
 * dialog's handler.
 */
package com.elbevel.handsome.main.male;

import android.view.View;

import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.model.tools.NsModelItem;
import com.elbevel.handsome.model.tools.request.MaleCallConfirmRequestModel;

class CallConfirmClickListener implements View.OnClickListener {

    final CallingDialog dialog;

    CallConfirmClickListener(CallingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // Taps while no row is chosen send nothing; the row listeners set isCalling and
        // selectedIndex together.
        if (dialog.isCalling) {
            NsModelItem item = (NsModelItem) dialog.nsItems.get(dialog.selectedIndex);
            RequestExecutor.execute(new MaleCallConfirmRequestModel(item.getTcbid(), item.getUid()), 1, dialog.handler);
        }

    }

}

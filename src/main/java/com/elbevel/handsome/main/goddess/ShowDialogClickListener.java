/*
 * Opens GoddesShowActivity with the stored user token whenever any dialog button is pressed,
 * whichever button it was.
 */
package com.elbevel.handsome.main.goddess;

import android.content.DialogInterface;

import com.elbevel.handsome.config.AppConfig;

class ShowDialogClickListener implements DialogInterface.OnClickListener{
    final CallingDialog dialog;
    ShowDialogClickListener(CallingDialog dialog){
        this.dialog = dialog;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The parameter named dialog shadows the field, so this.dialog selects the CallingDialog
        // used as the context.
        GoddesShowActivity.start(this.dialog, AppConfig.userToken);
    }
}

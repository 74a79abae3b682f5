/*
 * Opens CallingResultActivity when the view is clicked. The CallingDialog it holds serves as both
 * the Context for the Intent and the component that starts it.
 */
package com.elbevel.handsome.main.goddess;

import android.content.Intent;
import android.view.View;

class CallResultClickListener implements View.OnClickListener {
    final CallingDialog dialog;
    CallResultClickListener(CallingDialog dialog){
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(dialog, CallingResultActivity.class);
        dialog.startActivity(intent);
    }
}

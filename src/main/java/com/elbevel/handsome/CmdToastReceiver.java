/*
 * Broadcast receiver that turns each received intent's "cmd_value" extra into a short toast, using
 * the application context reached through the chat event listener's helper.
 */
package com.elbevel.handsome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class CmdToastReceiver extends BroadcastReceiver {
    final HxEventListener outer;

    CmdToastReceiver(HxEventListener outer) {
        this.outer = outer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Takes the context from outer.outer.appContext rather than the context passed in.
        Toast.makeText(outer.outer.appContext, intent.getStringExtra("cmd_value"), Toast.LENGTH_SHORT).show();
    }
}

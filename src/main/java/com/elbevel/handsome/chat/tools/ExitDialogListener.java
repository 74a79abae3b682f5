/*
 * Dialog button handler that sets the parent activity's result to tools.resultCode and then
 * finishes it. The result is set first so that the finishing activity carries it.
 */
package com.elbevel.handsome.chat.tools;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener{
        final MaleInfoTabTools tools;

        ExitDialogListener(MaleInfoTabTools tools) {
            this.tools = tools;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            tools.getParent().setResult(tools.resultCode);
            tools.getParent().finish();
        }
    }

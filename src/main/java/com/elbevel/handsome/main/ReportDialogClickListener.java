/*
 * Makes any dialog button act like a back press on ReportActivity. The dialog and the button index
 * are ignored.
 */
package com.elbevel.handsome.main;

import android.content.DialogInterface;

class ReportDialogClickListener
    implements DialogInterface.OnClickListener
{
    final ReportActivity activity;

    ReportDialogClickListener(ReportActivity reportactivity)
    {
        activity = reportactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        activity.onBackPressed();
    }
}

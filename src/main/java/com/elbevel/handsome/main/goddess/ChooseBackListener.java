/*
 * Back-button handler for MyShelfForChooseActivity that passes the tap on as a system back press.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class ChooseBackListener
    implements android.view.View.OnClickListener
{

    public void onClick(View view)
    {
        chooseActivity.onBackPressed();
    }

    final MyShelfForChooseActivity chooseActivity;

    ChooseBackListener( MyShelfForChooseActivity a)
    {
        chooseActivity=a;
    }
}

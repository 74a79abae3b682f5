/*
 * Back-button handler for MyShelfActivity that passes the tap on as a system back press.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class MyShelfBackListener
    implements android.view.View.OnClickListener
{

    public void onClick(View view)
    {
        shelfActivity.onBackPressed();
    }

    final MyShelfActivity shelfActivity;

    MyShelfBackListener( MyShelfActivity a)
    {
        shelfActivity = a;
    }
}

/*
 * Back-button handler for MyFavActivity that passes the tap on as a system back press.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class MyFavBackListener
    implements android.view.View.OnClickListener
{

    public void onClick(View view)
    {
        favActivity.onBackPressed();
    }

    final MyFavActivity favActivity;

    MyFavBackListener( MyFavActivity myfavactivity)
    {
        favActivity=myfavactivity ;
    }
}

/*
 * Closes MyFavActivity with result code -1, which is Activity.RESULT_OK.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class MyFavDoneListener
    implements android.view.View.OnClickListener
{

    public void onClick(View view)
    {
        // setResult comes before finish so the result reaches the caller.
        favActivity.setResult(-1);
        favActivity.finish();
    }

    final MyFavActivity favActivity;

    MyFavDoneListener( MyFavActivity myfavactivity)
    {
        favActivity=myfavactivity ;
    }
}

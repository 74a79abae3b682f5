/*
 * Opens CollectionActivity from MyFavActivity, picking the start arguments by the activity's
 * source value.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class MyFavCollectionListener
    implements android.view.View.OnClickListener
{

    public void onClick(View view)
    {
        // Source 2 gets (1, 1); every other source gets (3, 1).
        if(favActivity.source == 2)
            CollectionActivity.start(favActivity, 1, 1);
        else
            CollectionActivity.start(favActivity, 3, 1);
    }

    final MyFavActivity favActivity;

    MyFavCollectionListener( MyFavActivity myfavactivity)
    {
        favActivity=myfavactivity ;
    }
}

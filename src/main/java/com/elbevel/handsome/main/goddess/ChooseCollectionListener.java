/*
 * Opens CollectionActivity from MyShelfForChooseActivity, picking the two start arguments by the
 * activity's source value.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class ChooseCollectionListener
    implements android.view.View.OnClickListener
{

    public void onClick(View view)
    {
        // Source 2 gets (1, 1); every other source gets (3, 6).
        if(chooseActivity.source == 2)
            CollectionActivity.start(chooseActivity, 1, 1);
        else
            CollectionActivity.start(chooseActivity, 3, 6);
    }

    final MyShelfForChooseActivity chooseActivity;

    ChooseCollectionListener( MyShelfForChooseActivity a)
    {
    	chooseActivity=a ;
    }
}

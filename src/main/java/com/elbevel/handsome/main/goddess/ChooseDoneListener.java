/*
 * Closes MyShelfForChooseActivity with result code -1, which is Activity.RESULT_OK.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class ChooseDoneListener
    implements android.view.View.OnClickListener
{

    public void onClick(View view)
    {
        // setResult comes before finish so the result reaches the caller.
        chooseActivity.setResult(-1);
        chooseActivity.finish();
    }

    final MyShelfForChooseActivity chooseActivity;

    ChooseDoneListener( MyShelfForChooseActivity a)
    {
       chooseActivity=a ;
    }
}

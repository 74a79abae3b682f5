/*
 * Removes the tapped tag from the activity's selectedTags. It then redraws the selection and
 * refreshes the results, in that order. A name that is not selected changes nothing and causes no
 * refresh.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class SelectedTagRemoveListener implements View.OnClickListener {
    final SelectForChooseActivity activity;
    SelectedTagRemoveListener(SelectForChooseActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {

        String name = (String)v.getTag();
        if(activity.selectedTags.contains(name)){
            activity.selectedTags.remove(name);
            activity.showSelectedTags();
            activity.onRefresh();
        }
    }
}

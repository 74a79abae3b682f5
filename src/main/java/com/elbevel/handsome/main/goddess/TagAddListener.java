/*
 * Adds the tapped tag to the activity's selectedTags only if it is absent, which keeps the list
 * free of duplicates. After adding, it redraws the selection and then refreshes the results.
 */
package com.elbevel.handsome.main.goddess;

import android.view.View;

class TagAddListener implements View.OnClickListener {
    final SelectForChooseActivity activity;
    TagAddListener(SelectForChooseActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {

        String name = (String)v.getTag();
        if(!activity.selectedTags.contains(name)){
            activity.selectedTags.add(name);
            activity.showSelectedTags();
            activity.onRefresh();
        }
    }
}

package com.elbevel.handsome.main.goddess;

import android.view.View;
import android.widget.AdapterView;

import com.elbevel.handsome.model.SelectKindModelItem;

class ChooseKindItemClickListener implements AdapterView.OnItemClickListener {
    final SelectForChooseActivity activity;
    ChooseKindItemClickListener(SelectForChooseActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Choosing a kind replaces every selected tag with that one kind and updates the title.
        // Then showSelectedTags and onRefresh run, in that order.
        SelectKindModelItem item = (SelectKindModelItem)view.getTag();
        activity.popupWindow.dismiss();
        activity.selectedTags.clear();
        activity.selectedKind = item.getName();
        activity.selectedTags.add(activity.selectedKind);
        activity.titleView.setText(activity.selectedKind);
        activity.showSelectedTags();
        activity.onRefresh();
    }
}

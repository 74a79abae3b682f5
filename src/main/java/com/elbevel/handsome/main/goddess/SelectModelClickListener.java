/*
 * Returns the tapped model to the calling activity with result code 9 and extras "jid" and
 * "photo", then finishes. The item comes from the tag SelectModelAdapter put on the name view.
 */
package com.elbevel.handsome.main.goddess;

import android.content.Intent;
import android.view.View;

import com.elbevel.handsome.model.SelectModelItem;

class SelectModelClickListener implements View.OnClickListener {
    final SelectModelAdapter adapter;
    SelectModelClickListener(SelectModelAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {

        SelectModelItem item = (SelectModelItem)v.getTag();
        adapter.activity.setResult(9, new Intent().putExtra("jid", item.getId()).putExtra("photo", item.getPhoto()));
        adapter.activity.finish();
    }
}

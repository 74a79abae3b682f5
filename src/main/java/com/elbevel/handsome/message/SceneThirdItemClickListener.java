/*
 * Opens the product screen for the third tile of an adapter row, at item index position * 3 + 2,
 * so row 1 maps to item 5.
 */
package com.elbevel.handsome.message;

import android.view.View;

import com.elbevel.handsome.main.ProductActivity;
import com.elbevel.handsome.model.SceneMsgModelItem;

class SceneThirdItemClickListener implements View.OnClickListener {
        final SceneReplyAdapter adapter;
        final int position;

        SceneThirdItemClickListener(SceneReplyAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The sid is read from the activity's current list when the tile is tapped.
            ProductActivity.start(adapter.activity,
                    ((SceneMsgModelItem) adapter.activity.items.get(position * 3 + 2)).getSid());
        }
    }

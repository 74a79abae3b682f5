/*
 * Delete-button handler for one photo cell built by PhotoAdapter. It records the photo on the
 * dialog, shows the loading state, and sends a delete request by photo id whose result goes to the
 * dialog's handler.
 */
package com.elbevel.handsome.chat.tools;

import android.view.View;

import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.model.tools.PhotoModelItem;
import com.elbevel.handsome.model.tools.request.MsgToolsDelPhotoRequestModel;

class DeletePhotoClickListener implements View.OnClickListener{
        final PhotoAdapter adapter;
        final PhotoModelItem pi;

        DeletePhotoClickListener(PhotoAdapter photoAdapter, PhotoModelItem pi) {
            this.adapter = photoAdapter;
            this.pi = pi;
        }

        @Override
        public void onClick(View view) {
            // Set before the request starts, so it is already in place when a response reaches
            // adapter.dialog.handler.
            adapter.dialog.selectedPhoto = pi;
            adapter.dialog.showLoading();
            RequestExecutor.execute(new MsgToolsDelPhotoRequestModel(pi.getPid()), 1, adapter.dialog.handler);
        }
    }

/*
 * Opens a system message's link in WebViewActivity along with its share image, title, text and
 * link. The item is read from the clicked view's tag, which must hold a SystemMsgModelItem.
 */
package com.elbevel.handsome.chat;

import android.text.TextUtils;
import android.view.View;

import com.elbevel.handsome.model.SystemMsgModelItem;
import com.elbevel.handsome.web.WebViewActivity;

class LinkClickListener implements View.OnClickListener {
    final SystemMessageAdapter adapter;

    LinkClickListener(SystemMessageAdapter adapter2) {
        this.adapter = adapter2;
    }

    @Override
    public void onClick(View v) {
        SystemMsgModelItem item = (SystemMsgModelItem) v.getTag();
        String url = item.getLink();
        // Null or empty links do nothing.
        if (url != null && !TextUtils.isEmpty(url)) {
            WebViewActivity.startWithShare(adapter.activity, item.getLink(), "", item.getShare_img(), item.getShare_title(), item.getShare_info(), item.getShare_link());
        }
    }
}

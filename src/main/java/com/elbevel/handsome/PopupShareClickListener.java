/*
 * Share button handler for an ad popup: it closes the popup, then opens WebViewActivity with the
 * ad's share data.
 */
package com.elbevel.handsome;

import android.view.View;
import android.widget.PopupWindow;

import com.elbevel.handsome.model.CommonModelItem;
import com.elbevel.handsome.web.WebViewActivity;

class PopupShareClickListener implements View.OnClickListener {
    PopupShareClickListener(HsBaseActivity activity, PopupWindow popupWindow, CommonModelItem.AdModelItem adItem) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.adItem = adItem;
    }

    final HsBaseActivity activity;
    final PopupWindow popupWindow;
    final CommonModelItem.AdModelItem adItem;

    @Override
    public void onClick(View v) {
        // The popup is closed before the web page opens.
        popupWindow.dismiss();

        // The ad's share URL is passed both as the page to load and as the last share argument,
        // and the share title is passed twice. adItem must be non-null.
        WebViewActivity.startWithShare(activity, adItem.getShare_url(),
                adItem.getShare_title(), adItem.getShare_image(), adItem.getShare_title(),
                adItem.getShare_content(), adItem.getShare_url());
    }
}

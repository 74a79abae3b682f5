/*
 * Runs the standard share-completion handling and then reports a "select_share_success" analytics
 * event. The event carries the selection's itemId under "jid".
 */
package com.elbevel.handsome.main.goddess;

import android.app.Activity;

import cn.sharesdk.framework.Platform;

import com.elbevel.handsome.analytics.AnalyticsReporter;
import com.elbevel.handsome.share.ShareCallback;

import java.util.HashMap;

class ShareCompleteListener extends ShareCallback {
    final SelectionActivity selectionActivity;
    ShareCompleteListener(SelectionActivity activity, Activity context) {
        // The context given to the base class may differ from the SelectionActivity, which is only
        // used for the analytics call.
        super(context);
        selectionActivity = activity;
    }
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // The base handling runs first, so the event is logged only after it returns normally.
        super.onComplete(platform, i, hashMap);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("jid", selectionActivity.itemId);
        AnalyticsReporter.getInstance().onEvent(selectionActivity, "select_share_success", map);
    }
}

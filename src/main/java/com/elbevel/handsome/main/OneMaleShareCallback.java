/*
 * After a successful share, reports a "product_share_success" analytics event tagged with the
 * activity's current gid.
 */
package com.elbevel.handsome.main;

import android.app.Activity;

import cn.sharesdk.framework.Platform;

import com.elbevel.handsome.analytics.AnalyticsReporter;
import com.elbevel.handsome.share.ShareCallback;

import java.util.HashMap;

class OneMaleShareCallback extends ShareCallback {
    final ProductOneMaleActivity activity;

    OneMaleShareCallback(ProductOneMaleActivity activity, Activity sa) {
        super(sa);
        this.activity = activity;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // The base handling runs first, so the event is sent only if that call returns without
        // throwing.
        super.onComplete(platform, i, hashMap);
        HashMap<String, String> map = new HashMap<>();
        map.put("gid", activity.gid);
        AnalyticsReporter.getInstance().onEvent(activity, "product_share_success", map);
    }
}

/*
 * After the base share handling, reports a "product_share_success" analytics event. It is keyed by
 * the scene id when one is set, and otherwise by the gid of the current item.
 */
package com.elbevel.handsome.main;

import android.app.Activity;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;

import com.elbevel.handsome.analytics.AnalyticsReporter;
import com.elbevel.handsome.share.ShareCallback;

import java.util.HashMap;

class ProductShareCallback extends ShareCallback {
    final ProductActivityNew activity;

    ProductShareCallback(ProductActivityNew activity, Activity sa) {
        super(sa);
        this.activity = activity;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        super.onComplete(platform, i, hashMap);
        // An empty or null sceneId falls back to the item's gid, so currentItem must be set in
        // that case.
        if (TextUtils.isEmpty(activity.sceneId)) {
            HashMap<String, String> analytic = new HashMap<>();
            analytic.put("gid", activity.currentItem.getmGid());
            AnalyticsReporter.getInstance().onEvent(activity, "product_share_success", analytic);
        } else {
            // Both branches send the same event name; only the key, sid or gid, differs.
            HashMap<String, String> analytic = new HashMap<>();
            analytic.put("sid", activity.sceneId);
            AnalyticsReporter.getInstance().onEvent(activity, "product_share_success", analytic);
        }
    }
}

/*
 * Sends analytics events two ways: onEvent always logs the tag through MobclickAgent. When the
 * caller's map holds at least one entry, it also adds shared device and user fields plus the tag
 * to that same map and submits it as an HTTP request through RequestManager. Request results go to
 * a ReportHandler tied to the single shared instance.
 */
package com.elbevel.handsome.analytics;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.elbevel.base.net.RequestManager;
import com.elbevel.base.http.HttpRequestTask;
import com.elbevel.handsome.config.AppConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class AnalyticsReporter {

    /**
     * Built while the first getInstance call constructs the instance, so it binds to the Looper of
     * that thread.
     */
    private Handler handler = new ReportHandler(this);
    
    private static AnalyticsReporter instance;

    private AnalyticsReporter() {

    }

    public static AnalyticsReporter getInstance() {

        if (instance == null) {
            instance = new AnalyticsReporter();
        }

        return instance;
    }

    /**
     * Writes into and returns the caller's own map, so the added keys stay in it afterwards. id is
     * added only for a non-empty token, and sex only when a user is loaded.
     */
    private HashMap<String, String> buildCommonParams(HashMap<String, String> params) {

        params.put("device_os", "android");
        params.put("channel_id", com.elbevel.base.config.AppConfig.channel);
        params.put("version", com.elbevel.base.config.AppConfig.versionName);
        params.put("sys_ver", com.elbevel.base.config.AppConfig.osVersion);
        params.put("phone", com.elbevel.base.config.AppConfig.deviceModel);

        if(!TextUtils.isEmpty(AppConfig.userToken)){
            params.put("id", AppConfig.userToken);
        }

        if(AppConfig.currentUser != null){
            params.put("sex", AppConfig.currentUser.getSex());
        }

        return params;
    }

    private void sendEvent(HashMap<String, String> params, int priority) {

        HttpRequestTask task = new HttpRequestTask();

        task.setRequestMethod(0);
        task.setParams(params);
        task.setUrl("https://c.stats.example/c.html");
        task.setPriority(priority);

        RequestManager.getInstance().submitBatch(task, handler);
    }

    public void onEvent(Context ctx, String tag, HashMap<String, String> params) {

        MobclickAgent.onEvent(ctx, tag);
        if (!params.isEmpty()) {
            params = buildCommonParams(params);
            params.put("tag", tag);
            sendEvent(params, 0);
        }
    }
}

/*
 * Receives ShareSDK share results for an activity. A completed share is reported through
 * HomeFragment when the activity is a GoddesMainActivityNew; otherwise a short toast says the
 * share succeeded. Errors are only printed, and a cancel does nothing.
 */
package com.elbevel.handsome.share;

import android.app.Activity;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.elbevel.handsome.main.HomeFragment;
import com.elbevel.handsome.main.goddess.GoddesMainActivityNew;

import java.util.HashMap;

/**
 * 分享回调
 */
public class ShareCallback implements PlatformActionListener {
    private Activity activity;

    public ShareCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        if (activity instanceof GoddesMainActivityNew) {
            // initLoadingView() is called statically, so this callback needs no reference to the
            // fragment.
            HomeFragment.initLoadingView().sendShareResult();
        } else {
            Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }
}

package com.elbevel.base;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;

import com.elbevel.base.common.HyCommon;
import com.elbevel.base.config.AppConfig;

/**
 * Base application: keeps the instance, fills the device and screen values of AppConfig and
 * HyCommon, then lets the app restore its own state in onAppInit.
 */
public class HyBaseApplication extends Application {

    private static HyBaseApplication instance;

    public static HyBaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        AppConfig.density = dm.density;
        AppConfig.screenWidth = dm.widthPixels;
        AppConfig.screenHeight = dm.heightPixels;
        AppConfig.packageName = getPackageName();
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            AppConfig.versionName = info.versionName;
            AppConfig.appVersion = info.versionCode;
        } catch (Exception e) {
            AppConfig.versionName = "";
        }
        AppConfig.osVersion = Build.VERSION.RELEASE;
        AppConfig.deviceModel = Build.MODEL;
        AppConfig.deviceInfo = Build.MANUFACTURER + " " + Build.MODEL;
        HyCommon._Density = dm.densityDpi;
        HyCommon._ScreenWidth = dm.widthPixels;
        HyCommon._ScreenHeight = dm.heightPixels;
        HyCommon._Channel = AppConfig.channel;
        HyCommon._AppVerName = AppConfig.versionName;
        HyCommon._AppVerCode = AppConfig.appVersion;
        HyCommon._SysVer = AppConfig.osVersion;
        HyCommon._phone = AppConfig.deviceModel;
        onAppInit();
    }

    /** Restores the app's own state (such as a stored login) once the device values are known. */
    public void onAppInit() {
    }

    /**
     * Called by each fragment as it attaches. Nothing in the app reads the fragments back, so none
     * is kept (keeping them would hold every closed screen's fragments for the process's life).
     */
    public void registerFragments(Fragment fragment) {
    }
}

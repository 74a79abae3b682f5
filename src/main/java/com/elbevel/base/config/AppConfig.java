package com.elbevel.base.config;

import android.os.Environment;

/**
 * Device, screen and user values of the running app, filled by HyBaseApplication at start.
 */
public class AppConfig {
    public static float density = 1.0F;
    public static int screenWidth;
    public static int screenHeight;
    public static String sdCardDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    /** The logged-in user's uid. */
    public static String userToken;
    public static String packageName;
    public static String versionName;
    public static int appVersion;
    public static String channel = "";
    public static String osVersion;
    public static String deviceModel;
    public static String deviceInfo;
}

// Stand-in for the Umeng analytics class MobclickAgent: no statistics server is reached; what the app
// reports is written to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void setDebugMode(boolean debugMode) {
        Log.d(TAG, "debug mode " + debugMode);
    }

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + context.getClass().getName());
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    public static void onKillProcess(Context context) {
        Log.d(TAG, "kill process");
    }
}

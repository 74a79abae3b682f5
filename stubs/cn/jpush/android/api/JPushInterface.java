// Stand-in for the JPush SDK push interface (JPushInterface): setDebugMode, init (start-up)
// and getRegistrationID. No push server is reached: start-up gives this install a registration
// id (kept in preferences) and the calls are logged.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {
    private static final String TAG = "JPush";
    static boolean debug;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
        Log.d(TAG, "debug mode " + debugMode);
    }

    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
        if (!prefs.contains("registration_id")) {
            prefs.edit().putString("registration_id", UUID.randomUUID().toString().replace("-", "").substring(0, 19)).commit();
        }
        Log.d(TAG, "init, registration id " + getRegistrationID(context));
    }

    /** The registration id, or "" before start-up. */
    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("registration_id", "");
    }
}

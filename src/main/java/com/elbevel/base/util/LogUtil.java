package com.elbevel.base.util;

import android.util.Log;

/** Debug logging of the base and app code. */
public class LogUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg, Throwable e) {
        Log.d(tag, String.valueOf(msg), e);
    }
}

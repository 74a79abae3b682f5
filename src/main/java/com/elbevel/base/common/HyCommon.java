/*
 * Process-wide static settings: compile-time flags and protocol constants, plus mutable fields for
 * screen size, channel, version, device ids and tokens that other code assigns at runtime. None of
 * the mutable fields is synchronized.
 */
package com.elbevel.base.common;

import android.os.Environment;

public class HyCommon {

	public static final boolean DEBUG = false;
	public final static boolean DEBUG_DATA = false;
	public final static boolean TEST_MODE = true;
	public final static String SDK_VERSION = "1.0";
	public final static String DEVICE_TYPE = "android";

	public static final String X_AUTH_MODE = "client_auth";

	public static final String OAUTH_VERSION = "1.0";
	public static final String OAUTH_METHOD = "HMAC-SHA1";

	/**
	 * Stays 240 until other code assigns the real density.
	 */
	public static float _Density = 240.0F;

	/**
	 * Computed once when the class loads, from the external storage directory.
	 */
	public static final String PATH_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/elbevel/";

	public static int _ScreenWidth, _ScreenHeight;

	public static String _Channel;
	// 应用类型
	public static String _AppCode;
	public static String _AppVerName;
	public static int _AppVerCode;
	public static String _SysVer;
	// 游客token
	public static String _GuestToken = "YOUR_GUEST_TOKEN";
	public static String _GuestTokenSecret = ("YOUR_GUEST_TOKEN_SECRET");
	
	public static String _OauthToken;
	public static String _TokenSecret;
	public static String DEVICE_ID;
	public static String _OpenUuid;
	public static final String HTTP_DEBUG_FLAG = "0";
	public static String appDir;
	public static String _phone;
	/**
	 * Starts as an empty string, while the other mutable strings without an initializer start as
	 * null.
	 */
	public static String _Uid = "";
}

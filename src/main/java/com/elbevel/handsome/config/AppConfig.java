/*
 * Extends the base config with app paths and login state shared across screens. Every path and
 * prefs name is static final and fixed when the class loads, so names built from userToken keep
 * the value it had then, even after userToken changes. The other fields are mutable global state.
 */
package com.elbevel.handsome.config;

import com.elbevel.handsome.account.UserInfo;

public class AppConfig extends com.elbevel.base.config.AppConfig {
	public static final String appDir = sdCardDir+"HandSome/";
	public static final String cacheDir = appDir + "cache/";
	public static final String imageCacheDir = cacheDir + "imagecache/";
	public static final String dbDir = appDir + ".db/";
	public static final String prefsName = userToken + "HandSome";

	public static final String favDir = userToken + "fav";
	public static final String chooseDir = userToken + "choose";
	public static final String searchDir = userToken + "search";
	public static final String nineDir = userToken + "nine";
	public static final String nineEditDir = userToken + "nine_edit";
	public static final String goodsForChatDir = userToken + "goods_for_chat";

	public static UserInfo currentUser = null;
	public static boolean isLoggedIn = false;

	/**
	 * Fixed at class load from the base density, for example 75 px at density 3.
	 */
	public static int avatarSize = (int) (25 * density);

	public static String userNickname = "";
	public static String userAvatar = "";
	public static int unreadCount = 0;

	public static String currentAddress = "";
	public static boolean hasPermission = false;
}

/*
 * Holds app-wide constants and shared mutable state: the server base URL and share-link templates,
 * storage directories nested under HyCommon.PATH_ROOT, per-user preference names, and the current
 * account and login flag. Everything static here is read and written directly by other classes.
 */
package com.elbevel.handsome.common;

import com.elbevel.base.common.HyCommon;
import com.elbevel.handsome.account.AccountModelItem;

public class Common extends HyCommon {

    /**
     * 性别
     */
    public final static String MALE = "1";
    public final static String FEMALE = "0";

    /**
     * Message action codes are strings, so they must be compared with equals.
     */
    public static final String MSG_ACTION_SIZE = "1";
    public static final String MSG_ACTION_WISH = "2";
    public static final String MSG_ACTION_PHOTO = "3";
    public static final String MSG_ACTION_GOODS = "4";

    /**
     * APP URL
     */
    public final static String URL = "http://api.handsome-app.example";

    /**
     * The goods id is concatenated directly onto the end.
     */
    public final static String URL_GOOD_DETIAL = URL + "/show/ad/detail?gid=";
    /**
     * The templates use positional arguments for String.format; for example, formatting
     * URL_SHARE_ROOM with "7" and "42" yields URL + "/show/share/fitting_room?uid=7&fid=42".
     */
    public final static String URL_SHARE_ROOM = URL + "/show/share/fitting_room?uid=%1$s&fid=%2$s";
    public final static String URL_SHARE_SCENCE = URL + "/show/share/scene?uid=%1$s&sid=%2$s";
    public final static String URL_SHARE_SELECTION = URL + "/show/share/chosen?uid=%1$s&cid=%2$s";
    public final static String URL_SHARE_GOOD = URL + "/show/share/goods?uid=%1$s&gid=%2$s";

    /**
     * MD5 key
     */
    public final static String MD5_PUBLIC_KEY = "";
    public final static String MD5_KEY = "";


    public final static int ANIM_STYLE = 1;


    /**
     * 集合路径
     */
    public final static String PATH_ROOT = HyCommon.PATH_ROOT + "HandSome/";
    /**
     * Each path ends in "/", so a file name can be appended directly, giving for example
     * HyCommon.PATH_ROOT + "HandSome/cache/imagecache/" for the image cache.
     */
    public final static String PATH_CACHE = PATH_ROOT + "cache/";
    public final static String PATH_IMAGE_CACHE_NEW = PATH_CACHE + "imagecache/";

    /**
     * The leading dot makes the directory hidden on Unix-like file systems.
     */
    public final static String PATH_DB = PATH_ROOT + ".db/";

    /**
     * 集合存储的名称
     */
    public final static String PRE_NAME = _Uid + "HandSome";
    public final static String PRE_NAME_FAV = _Uid + "fav";//收藏
    public final static String PRE_NAME_CHOOSE = _Uid + "choose";//衣橱
    public final static String PRE_NAME_SEARCH = _Uid + "search";//搜索

    /*
     * 封装用户的基本信息
     */
    public static AccountModelItem _AccountInfo = null;

    /*
     * 是否登陆
     */
    public static boolean _isLogin = false;


    public static final String PRE_ISLOGIN = "isLogin";

    public static final String PRE_USERINFO = "userinfo";

    public static final String GROUP_USERNAME = "item_groups";
    public static final String CHAT_ROOM = "item_chatroom";

    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";

    public static final String ACCOUNT_REMOVED = "account_removed";

    /**
     * Converts 25 density-independent units to pixels once, at class load; the cast drops any
     * fraction.
     */
    public static int STATUS_BAR_HEIGHT = (int) (25 * _Density);

    public static String CALL_VOICE_PATH = "";
    public static String CALL_VOICE_NAME = "";
    public static int CALL_VOICE_LENGTH = 0;
    public static String CALL_TXT = "";

    public static boolean systemMsgHasRead = false;
}

// Stand-in for the ShareSDK class ShareSDK: start-up and the share/sign-in platforms by name
// ("Wechat", "WechatMoments", "QZone").
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    static Context context;
    private static final Map<String, Platform> platforms = new HashMap<String, Platform>();

    public static void initSDK(Context context) {
        ShareSDK.context = context.getApplicationContext();
    }

    /** The platform of that name, or null for a platform the stand-in does not have. */
    public static synchronized Platform getPlatform(String name) {
        if (!Platform.NAMES.contains(name)) {
            return null;
        }
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform(name);
            platforms.put(name, platform);
        }
        return platform;
    }
}

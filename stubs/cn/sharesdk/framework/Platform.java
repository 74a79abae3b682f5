// Stand-in for the ShareSDK class Platform: a share and sign-in platform of the WeChat family.
// Signing in is a stand-in service: authorisation completes at once with the WeChat identity named
// by the JVM system property "stub.wechat.openid" (default "stub-openid-1") and a fresh token;
// showUser then reads the account from the WeChat user-info API
// (https://api.weixin.qq.com/sns/userinfo, answered by the backend stand-in server). A share
// completes through the listener. Listeners are called on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    /** The platforms the stand-in has, in the order the share dialog lists them. */
    public static final List<String> NAMES = Arrays.asList("Wechat", "WechatMoments", "QZone");

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disabled) {
        ssoDisabled = disabled;
    }

    public boolean isAuthValid() {
        return db.get("token") != null;
    }

    public void removeAccount() {
        db.values.clear();
    }

    public void authorize() {
        db.values.put("userID", System.getProperty("stub.wechat.openid", "stub-openid-1"));
        db.values.put("token", UUID.randomUUID().toString());
        complete(ACTION_AUTHORIZING, new HashMap<String, Object>());
    }

    /** Without a valid authorisation this authorises (action 1); else it fetches the user (action 8). */
    public void showUser(String account) {
        if (!isAuthValid()) {
            authorize();
            return;
        }
        final String token = db.get("token"), openid = db.getUserId();
        new Thread(new Runnable() {
            public void run() {
                try {
                    JSONObject user = new JSONObject(get("https://api.weixin.qq.com/sns/userinfo?lang=zh_CN&access_token="
                            + URLEncoder.encode(token, "UTF-8") + "&openid=" + URLEncoder.encode(openid, "UTF-8")));
                    if (user.has("errcode")) {
                        throw new IllegalStateException(user.optString("errmsg"));
                    }
                    HashMap<String, Object> result = new HashMap<String, Object>();
                    for (Iterator<String> it = user.keys(); it.hasNext(); ) {
                        String key = it.next();
                        result.put(key, user.get(key));
                        db.values.put(key, user.optString(key));
                    }
                    db.values.put("icon", user.optString("headimgurl"));
                    int sex = user.optInt("sex");
                    db.values.put("gender", sex == 1 ? "m" : sex == 2 ? "f" : null);
                    complete(ACTION_USER_INFOR, result);
                } catch (final Exception e) {
                    post(new Runnable() {
                        public void run() {
                            if (listener != null) {
                                listener.onError(Platform.this, ACTION_USER_INFOR, e);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    public void share(ShareParams params) {
        complete(ACTION_SHARE, new HashMap<String, Object>());
    }

    private void complete(final int action, final HashMap<String, Object> result) {
        post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onComplete(Platform.this, action, result);
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static String get(String url) throws java.io.IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /** What to share: title, text, url, image url, share type and other named values. */
    public static class ShareParams {
        final HashMap<String, Object> values = new HashMap<String, Object>();

        public void set(String key, Object value) {
            values.put(key, value);
        }

        public void setTitle(String title) {
            set("title", title);
        }

        public void setText(String text) {
            set("text", text);
        }

        public void setUrl(String url) {
            set("url", url);
        }

        public void setImageUrl(String imageUrl) {
            set("imageUrl", imageUrl);
        }

        public void setShareType(int shareType) {
            set("shareType", shareType);
        }
    }
}

// Stand-in for the ShareSDK interface PlatformActionListener: the result of a platform action
// (Platform.ACTION_AUTHORIZING 1, ACTION_USER_INFOR 8, ACTION_SHARE 9), told on the main thread.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable error);

    void onCancel(Platform platform, int action);
}

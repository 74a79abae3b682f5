// Stand-in for the Alibaba (Taobao) SDK class AlibabaSDK: start-up and the SDK's services. The
// services are stand-ins for a billing and a sign-in service: see ItemService and LoginService.
package com.alibaba.sdk.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.trade.ItemService;
import com.taobao.tae.sdk.callback.InitResultCallback;

import java.util.HashMap;
import java.util.Map;

public class AlibabaSDK {
    private static final Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();

    /** Starts the SDK; the callback hears of it on the main thread. */
    public static synchronized void asyncInit(Context context, final InitResultCallback callback) {
        services.put(ItemService.class, new ItemService());
        services.put(LoginService.class, new LoginService());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callback.onSuccess();
            }
        });
    }

    /** The service of that type, or null before asyncInit. */
    public static synchronized <T> T getService(Class<T> type) {
        return type.cast(services.get(type));
    }
}

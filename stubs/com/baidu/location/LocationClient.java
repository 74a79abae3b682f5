// Stand-in for the Baidu location SDK class LocationClient. There is no location device here: once
// started, it hands the registered listeners (on the main thread) the fix that the JVM system
// properties of the run describe, again every scan span while started:
//   stub.location.type (61 = GPS, 161 = network; default 61), stub.location.city (default "北京市";
//   only when the option asks for the address), stub.location.latitude (default 39.9),
//   stub.location.longitude (default 116.4).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = new BDLocation();
            location.locType = Integer.parseInt(System.getProperty("stub.location.type", "61"));
            location.city = option.needAddress ? System.getProperty("stub.location.city", "北京市") : null;
            location.latitude = Double.parseDouble(System.getProperty("stub.location.latitude", "39.9"));
            location.longitude = Double.parseDouble(System.getProperty("stub.location.longitude", "116.4"));
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(locate);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locate);
    }
}

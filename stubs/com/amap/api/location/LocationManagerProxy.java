/*
 * Stand-in for the AMap location SDK (a location device that can't be had here): reports the place
 * that the system property amap.location holds ("latitude,longitude,city,street,place"; by default
 * a point in Beijing) to the listener on the UI thread, once after its request.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LocationManagerProxy {
    private final Handler ui = new Handler(Looper.getMainLooper());
    private Runnable fix;

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy();
    }

    public void requestLocationData(String provider, long minTime, float minDistance, AMapLocationListener listener) {
        fix = () -> listener.onLocationChanged(new AMapLocation(System.getProperty("amap.location", "39.9086,116.4603,北京市,建国路,国贸")));
        ui.post(fix);
    }

    public void setGpsEnable(boolean enable) {
    }

    public void removeUpdates(AMapLocationListener listener) {
        ui.removeCallbacks(fix);
    }

    public void destroy() {
        ui.removeCallbacks(fix);
    }
}

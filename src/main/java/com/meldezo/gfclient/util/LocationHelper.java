/*
 * Starts a one-shot network location request and animates map cameras. startLocation keeps the
 * AMap manager and listener in static fields shared with stopLocation, and it schedules
 * stopLocation five seconds later. The listener also calls stopLocation on its first result, so
 * whichever comes first ends the request.
 */
package com.meldezo.gfclient.util;

import android.content.Context;
import android.os.Handler;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.CancelableCallback;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;

public class LocationHelper {
    /**
     * Only the latest request is held, because a second startLocation replaces both fields.
     */
    private static LocationManagerProxy locationManager = null;
    private static LocationListenerAdapter locationListener = null;


    /**
     * 监听位置变化
     */
    public static void startLocation(Context context, LocationCallback callback) {
        locationManager = LocationManagerProxy.getInstance(context);
        locationListener = new LocationListenerAdapter(callback);
        // Uses the network provider only, asking for updates at most every 60 000 ms or 15 m; in
        // practice the first fix or the timer ends the request.
        locationManager.requestLocationData(LocationProviderProxy.AMapNetwork, 60 * 1000, 15, locationListener);
        locationManager.setGpsEnable(false);
        // new Handler() binds to the calling thread's Looper, so startLocation must run on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(new StopLocationTask(), 5 * 1000);
    }

    /**
     * 停止监听位置变化
     */
    public static void stopLocation() {
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
            locationManager.destroy();
        }
    }

    public static void startLocation(Context context, CityLocationCallback callback) {
        startLocation(context, new LocationCallbackAdapter(callback));
    }


    /**
     * 移动摄像机
     */
    public static void moveCamera(AMap map, LatLng latLng, float zoom, CancelableCallback callback) {
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom), 400, callback);
    }

    public static LatLng toLatLng(AMapLocation aMapLocation) {
        return new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
    }
}

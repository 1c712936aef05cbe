/*
 * Bridges AMap listener events to a LocationCallback. The first AMap fix stops location updates
 * and is reported as success or failure according to its error code, and a disabled provider is
 * reported as a failure.
 */
package com.meldezo.gfclient.util;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

class LocationListenerAdapter implements AMapLocationListener {
    private LocationCallback callback;

    public LocationListenerAdapter(LocationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Logger.log("aaa", "onStatusChanged");
    }

    @Override
    public void onProviderEnabled(String provider) {
        Logger.log("aaa", "onProviderEnabled");
    }

    @Override
    public void onProviderDisabled(String provider) {
        callback.onLocationFailed();
        Logger.log("aaa", "onProviderDisabled");
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Stopping first makes the request one-shot; if no fix arrives before the five-second
        // timer stops it, the callback is never called.
        LocationHelper.stopLocation();
        // An error code of 0 means the location succeeded.
        if (aMapLocation.getAMapException().getErrorCode() == 0) {
            callback.onLocationReceived(aMapLocation);
            Logger.log("aaa", "onLocationSuccess");
        } else {
            //定位失败
            callback.onLocationFailed();
            Logger.log("aaa", "onFailure");
        }
    }
}

/*
 * Stand-in for the AMap location SDK (a location device that can't be had here): who gets the fixes.
 */
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {
    void onLocationChanged(AMapLocation location);
}

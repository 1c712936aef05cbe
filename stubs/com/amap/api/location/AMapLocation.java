/*
 * Stand-in for the AMap location SDK (a location device that can't be had here): one fix, read
 * from the setting "latitude,longitude,city,street,place" that LocationManagerProxy names.
 */
package com.amap.api.location;

import android.location.Location;

import com.amap.api.services.core.AMapException;

public class AMapLocation extends Location {
    private final String[] parts;

    AMapLocation(String setting) {
        super(LocationProviderProxy.AMapNetwork);
        parts = setting.split(",");
        setLatitude(Double.parseDouble(parts[0]));
        setLongitude(Double.parseDouble(parts[1]));
    }

    public String getCity() {
        return parts[2];
    }

    public String getStreet() {
        return parts[3];
    }

    public String getPoiName() {
        return parts[4];
    }

    /** The fix's error: code 0, a fix is always had. */
    public AMapException getAMapException() {
        return new AMapException(0);
    }
}

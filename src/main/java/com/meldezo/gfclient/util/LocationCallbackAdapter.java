/*
 * Turns a raw AMapLocation into the city, latitude, longitude and POI name a CityLocationCallback
 * expects, logging those fields, and passes failures straight through.
 */
package com.meldezo.gfclient.util;

import com.amap.api.location.AMapLocation;

class LocationCallbackAdapter implements LocationCallback {
    private final CityLocationCallback callback;

    LocationCallbackAdapter(CityLocationCallback cityLocationCallback) {
        this.callback = cityLocationCallback;
    }

    @Override
    public void onLocationReceived(AMapLocation aMapLocation) {
        final double latitude = aMapLocation.getLatitude();
        final double longitude = aMapLocation.getLongitude();
        final String city = aMapLocation.getCity();
        final String poiName = aMapLocation.getPoiName();
        Logger.log("zyj", "getCityAndLatLng" + ":" + aMapLocation + "..");
        Logger.log("zyj", "city" + ":" + aMapLocation.getCity());
        Logger.log("zyj", "street" + ":" + aMapLocation.getStreet());
        Logger.log("zyj", "poiName" + ":" + aMapLocation.getPoiName());
        // City and POI name are passed on exactly as the location reports them, so the wrapped
        // callback must cope with null or empty values.
        callback.onLocationReceived(city, latitude, longitude, poiName);
    }

    @Override
    public void onLocationFailed() {
        callback.onLocationFailed();
    }
}

/*
 * Stand-in for the AMap map service (which can't be had here): a point.
 */
package com.amap.api.services.core;

public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Metres along the great circle to the other point. */
    public float distanceTo(LatLonPoint to) {
        float[] metres = new float[1];
        android.location.Location.distanceBetween(latitude, longitude, to.latitude, to.longitude, metres);
        return metres[0];
    }
}

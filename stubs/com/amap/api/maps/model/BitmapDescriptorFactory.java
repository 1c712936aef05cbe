/*
 * Stand-in for the AMap map SDK (a map renderer that can't be had here): images for the map.
 */
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}

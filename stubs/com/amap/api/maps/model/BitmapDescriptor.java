/*
 * Stand-in for the AMap map SDK (a map renderer that can't be had here): an image for the map, by its
 * resource id.
 */
package com.amap.api.maps.model;

public class BitmapDescriptor {
    public final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}

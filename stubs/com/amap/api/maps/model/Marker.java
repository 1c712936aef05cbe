/*
 * Stand-in for the AMap map SDK (a map renderer that can't be had here): a marker on the map; the map shows
 * it and its info window.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Marker {
    private final AMap map;
    private final LatLng position;

    public Marker(AMap map, LatLng position) {
        this.map = map;
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public boolean isInfoWindowShown() {
        return map.isInfoWindowShown(this);
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        map.hideInfoWindow(this);
    }

    public void remove() {
        map.removeMarker(this);
    }
}

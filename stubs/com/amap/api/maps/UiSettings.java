/*
 * Stand-in for the AMap map SDK (a map renderer that can't be had here): the map's controls. The stand-in
 * draws no controls and takes no gestures, so these change nothing.
 */
package com.amap.api.maps;

public class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }
}

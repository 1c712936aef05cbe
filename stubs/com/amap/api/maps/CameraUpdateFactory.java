/*
 * Stand-in for the AMap map SDK (a map renderer that can't be had here): camera moves.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class CameraUpdateFactory {
    public static CameraPosition newLatLngZoom(LatLng target, float zoom) {
        return new CameraPosition(target, zoom);
    }
}

/*
 * Stand-in for the AMap map SDK (a map renderer that can't be had here): what gives the map's location layer
 * its place.
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}

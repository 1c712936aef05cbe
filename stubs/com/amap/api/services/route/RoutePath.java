/*
 * Stand-in for the AMap map service (which can't be had here): a route, the straight line from
 * start to end, with its length in metres.
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

public class RoutePath {
    private final float distance;

    RoutePath(LatLonPoint start, LatLonPoint end) {
        distance = start.distanceTo(end);
    }

    public float getDistance() {
        return distance;
    }
}

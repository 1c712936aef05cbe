/*
 * Stand-in for the AMap map service (which can't be had here): a route by bus.
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

public class BusPath extends RoutePath {
    BusPath(LatLonPoint start, LatLonPoint end) {
        super(start, end);
    }
}

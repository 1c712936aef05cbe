/*
 * Stand-in for the AMap map service (which can't be had here): a route by car.
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

public class DrivePath extends RoutePath {
    DrivePath(LatLonPoint start, LatLonPoint end) {
        super(start, end);
    }
}

/*
 * Stand-in for the AMap map service (which can't be had here): a route on foot.
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

public class WalkPath extends RoutePath {
    WalkPath(LatLonPoint start, LatLonPoint end) {
        super(start, end);
    }
}

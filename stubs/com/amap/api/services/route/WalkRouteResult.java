/*
 * Stand-in for the AMap map service (which can't be had here): the routes on foot found.
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

public class WalkRouteResult extends RouteResult<WalkPath> {
    WalkRouteResult(LatLonPoint start, LatLonPoint end) {
        super(start, end, new WalkPath(start, end));
    }
}

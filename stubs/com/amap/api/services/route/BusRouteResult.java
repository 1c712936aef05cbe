/*
 * Stand-in for the AMap map service (which can't be had here): the routes by bus found.
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

public class BusRouteResult extends RouteResult<BusPath> {
    BusRouteResult(LatLonPoint start, LatLonPoint end) {
        super(start, end, new BusPath(start, end));
    }
}

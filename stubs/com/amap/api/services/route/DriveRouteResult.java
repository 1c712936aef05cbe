/*
 * Stand-in for the AMap map service (which can't be had here): the routes by car found.
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

public class DriveRouteResult extends RouteResult<DrivePath> {
    DriveRouteResult(LatLonPoint start, LatLonPoint end) {
        super(start, end, new DrivePath(start, end));
    }
}

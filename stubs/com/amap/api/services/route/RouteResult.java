/*
 * Stand-in for the AMap map service (which can't be had here): the routes found between two points.
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

public class RouteResult<P extends RoutePath> {
    private final LatLonPoint start;
    private final LatLonPoint target;
    private final List<P> paths;

    RouteResult(LatLonPoint start, LatLonPoint target, P path) {
        this.start = start;
        this.target = target;
        paths = Collections.singletonList(path);
    }

    public List<P> getPaths() {
        return paths;
    }

    public LatLonPoint getStartPos() {
        return start;
    }

    public LatLonPoint getTargetPos() {
        return target;
    }
}

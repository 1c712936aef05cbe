/*
 * Stand-in for the AMap map SDK (a map renderer that can't be had here): screen points and places. The map is
 * Web Mercator, 256 pixels a side at zoom 0 and twice that at each zoom level, with the camera's
 * target at the view's centre.
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final CameraPosition camera;
    private final double size;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        size = 256 * Math.pow(2, camera.zoom);
        this.width = width;
        this.height = height;
    }

    /** A place's x and y on the map, each from 0 to 1. */
    static double x(LatLng at) {
        return (at.longitude + 180) / 360;
    }

    static double y(LatLng at) {
        double sin = Math.sin(Math.toRadians(at.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    public LatLng fromScreenLocation(Point point) {
        double x = x(camera.target) + (point.x - width / 2.0) / size;
        double y = y(camera.target) + (point.y - height / 2.0) / size;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }

    public Point toScreenLocation(LatLng at) {
        return new Point((int) Math.round((x(at) - x(camera.target)) * size + width / 2.0),
                (int) Math.round((y(at) - y(camera.target)) * size + height / 2.0));
    }
}

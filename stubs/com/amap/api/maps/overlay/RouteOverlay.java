/*
 * Stand-in for the AMap map SDK (a map renderer that can't be had here): a route drawn on the map, as
 * markers at its start and its end.
 */
package com.amap.api.maps.overlay;

import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;

public class RouteOverlay {
    private final AMap map;
    private final LatLng start;
    private final LatLng end;
    private Marker startMarker;
    private Marker endMarker;

    RouteOverlay(AMap map, LatLonPoint start, LatLonPoint end) {
        this.map = map;
        this.start = new LatLng(start.getLatitude(), start.getLongitude());
        this.end = new LatLng(end.getLatitude(), end.getLongitude());
    }

    public void addToMap() {
        startMarker = map.addMarker(new MarkerOptions().position(start).icon(BitmapDescriptorFactory.fromResource(android.R.drawable.presence_online)));
        endMarker = map.addMarker(new MarkerOptions().position(end).icon(BitmapDescriptorFactory.fromResource(android.R.drawable.presence_busy)));
    }

    public void removeFromMap() {
        if (startMarker != null) {
            startMarker.remove();
            endMarker.remove();
        }
    }

    /** Centres the camera between the ends, zoomed so that both fit the view (the target is at its centre). */
    public void zoomToSpan() {
        Projection projection = map.getProjection();
        Point centre = projection.toScreenLocation(map.getCameraPosition().target);
        Point a = projection.toScreenLocation(start);
        Point b = projection.toScreenLocation(end);
        double fit = Math.min(2.0 * centre.x / Math.abs(a.x - b.x), 2.0 * centre.y / Math.abs(a.y - b.y));
        double zoom = Math.max(3, Math.min(19, map.getCameraPosition().zoom + Math.log(fit) / Math.log(2)));
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng((start.latitude + end.latitude) / 2, (start.longitude + end.longitude) / 2), (float) zoom), 0, null);
    }
}

/*
 * Stand-in for the AMap map SDK (a map renderer that can't be had here): the map in a MapView. It keeps the
 * camera, markers, info windows and location layer it is given; each marker shows as its image at
 * its point on the MapView, and a camera move ends, with its callbacks, on the UI thread after its
 * duration.
 */
package com.amap.api.maps;

import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Draws no map tiles and no location layer, and shows markers and info windows as plain child
 * views moved by translation, whereas the AMap SDK draws them itself on the map it renders.
 */
public class AMap {
    public static final int LOCATION_TYPE_LOCATE = 1;

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    private final MapView view;
    private final Handler ui = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Map<Marker, View> markers = new LinkedHashMap<Marker, View>();
    private final Map<Marker, View> infoWindows = new HashMap<Marker, View>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.9, 116.4), 10);
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private Location myLocation;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        // Calls the listener once on the next turn of the UI loop, whereas AMap calls it when its
        // map has finished loading.
        ui.post(listener::onMapLoaded);
    }

    /**
     * Ignores the style, and setMyLocationType below ignores the type, whereas in AMap they set
     * how the location layer looks and behaves.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setMyLocationType(int type) {
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    /** The location layer: the source gets a listener that keeps the place it is told. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            locationSource.activate(location -> myLocation = location);
        } else {
            locationSource.deactivate();
        }
    }

    public Location getMyLocation() {
        return myLocation;
    }

    void resume() {
        if (myLocationEnabled) {
            setMyLocationEnabled(true);
        }
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    public void animateCamera(CameraPosition to, long duration, CancelableCallback callback) {
        // Jumps to the target once the duration has passed, with a single onCameraChange call,
        // whereas AMap moves the camera gradually over the duration.
        ui.postDelayed(() -> {
            camera = to;
            place();
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(to);
                cameraChangeListener.onCameraChangeFinish(to);
            }
            if (callback != null) {
                callback.onFinish();
            }
        }, duration);
    }

    /** May be called on any thread: the marker shows on the UI thread. */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options.getPosition());
        ImageView image = new ImageView(view.getContext());
        if (options.getIcon() != null) {
            image.setImageResource(options.getIcon().resId);
        }
        image.setOnClickListener(v -> {
            if (markerClickListener != null) {
                markerClickListener.onMarkerClick(marker);
            }
        });
        ui.post(() -> {
            markers.put(marker, image);
            view.addView(image);
            place();
        });
        return marker;
    }

    public void removeMarker(Marker marker) {
        ui.post(() -> {
            hideInfoWindow(marker);
            view.removeView(markers.remove(marker));
        });
    }

    public void clear() {
        ui.post(() -> {
            markers.clear();
            infoWindows.clear();
            view.removeAllViews();
        });
    }

    public void showInfoWindow(Marker marker) {
        hideInfoWindow(marker);
        View window = infoWindowAdapter.getInfoWindow(marker);
        infoWindows.put(marker, window);
        view.addView(window);
        place();
    }

    public void hideInfoWindow(Marker marker) {
        view.removeView(infoWindows.remove(marker));
    }

    public boolean isInfoWindowShown(Marker marker) {
        return infoWindows.containsKey(marker);
    }

    /** Puts each marker's image, and its info window, at the marker's point on the screen. */
    void place() {
        Projection projection = getProjection();
        for (Marker marker : markers.keySet()) {
            Point at = projection.toScreenLocation(marker.getPosition());
            for (View shown : new View[] {markers.get(marker), infoWindows.get(marker)}) {
                if (shown != null) {
                    shown.setTranslationX(at.x);
                    shown.setTranslationY(at.y);
                }
            }
        }
    }
}

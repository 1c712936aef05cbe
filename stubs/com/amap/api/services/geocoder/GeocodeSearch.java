/*
 * Stand-in for the AMap map service (which can't be had here): finds a place by name as the
 * point of the server's city whose name the place's name holds, else of the query's city; the answer
 * comes on the UI thread after the request (code 27 when the server can't be reached).
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.City;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onGeocodeSearched(GeocodeResult result, int code);

        void onRegeocodeSearched(RegeocodeResult result, int code);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        new Thread(() -> {
            List<City> cities = City.all();
            List<GeocodeAddress> found = new ArrayList<GeocodeAddress>();
            for (String name : new String[] {query.name, query.city}) {
                for (City city : cities == null ? new ArrayList<City>() : cities) {
                    if (found.isEmpty() && name != null && name.contains(city.tcity)) {
                        found.add(new GeocodeAddress(new LatLonPoint(city.tlatitude, city.tlongitude)));
                    }
                }
            }
            new Handler(Looper.getMainLooper()).post(() -> listener.onGeocodeSearched(new GeocodeResult(found), cities == null ? 27 : 0));
        }).start();
    }
}

/*
 * Stand-in for the AMap map service (which can't be had here): the places it knows are the cities
 * of the shop's server (its city list), each with its code and point.
 */
package com.amap.api.services.core;

import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;

import java.util.List;

public class City {
    public String tcity;
    public String tcode;
    public double tlatitude;
    public double tlongitude;

    /** The server's cities; null when it can't be reached. */
    public static List<City> all() {
        return HttpApi.loadList(ApiUrls.getCityListUrl(), City.class);
    }
}

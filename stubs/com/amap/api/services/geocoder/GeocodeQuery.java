/*
 * Stand-in for the AMap map service (which can't be had here): a place to find by name within a city.
 */
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    final String city;
    final String name;

    public GeocodeQuery(String city, String name) {
        this.city = city;
        this.name = name;
    }
}

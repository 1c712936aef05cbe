/*
 * Stand-in for the AMap map service (which can't be had here): the answer to a point's address.
 */
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    RegeocodeAddress address;

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}

/*
 * Stand-in for the AMap map service (which can't be had here): the address at a point.
 */
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    String adCode;
    String formatAddress;

    public String getAdCode() {
        return adCode;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}

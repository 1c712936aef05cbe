/*
 * Stand-in for the AMap location SDK (a location device that can't be had here): provider names.
 */
package com.amap.api.location;

public class LocationProviderProxy {
    public static final String AMapNetwork = "lbs";
}

/*
 * Holds the last known location in static fields that any code may read or overwrite.
 */
package com.meldezo.gfclient.util;

import android.text.TextUtils;

/**
 * 定位信息，便于全局取得。
 */
public class LocationInfo {
    //这里的信息只是全局变量，会变化，所以谨慎使用。
    public static String city;
    public static String detailedCity;
    public static double longitude;
    public static double latitude;

    /**
     * Returns detailedCity when it is non-empty; otherwise returns city, with null mapped to an
     * empty string.
     */
    public static String getCityName() {
        if (TextUtils.isEmpty(LocationInfo.detailedCity)) {
            return ParamUtils.nullToEmpty(city);
        } else {
            return detailedCity;
        }
    }
}

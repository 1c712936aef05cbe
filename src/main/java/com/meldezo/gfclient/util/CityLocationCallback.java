/*
 * Receives a located city, its coordinates and place name, or a failure notice.
 */
package com.meldezo.gfclient.util;

/**
 * 定位回调
 */
public interface CityLocationCallback {
    void onLocationReceived(String city, double latitude, double longitude, String positionName);
    void onLocationFailed();
}

/*
 * Location result handler for the city switch screen. On success it stores the city, the
 * coordinates as strings and the address, sets hasLocation, closes the progress dialog and leaves
 * through onBack. On failure it closes the dialog and shows a toast.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.CityLocationCallback;

class LocationCallback implements CityLocationCallback {
    final SwitchCityActivity owner;

    LocationCallback(final SwitchCityActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onLocationReceived(String city, double latitude, double longitude, String address) {
        owner.cityName = city;
        owner.latitude = latitude + "";
        owner.longitude = longitude + "";
        owner.address = address;

        owner.hasLocation = true;

        AppUtils.dismissProgressDialog();
        owner.onBack(null);
    }

    @Override
    public void onLocationFailed() {
        AppUtils.dismissProgressDialog();
        AppUtils.showToast("定位失败");
    }
}

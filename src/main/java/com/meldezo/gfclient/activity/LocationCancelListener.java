/*
 * On dialog cancel, stops location through LocationHelper and shows a toast saying locating was
 * cancelled.
 */
package com.meldezo.gfclient.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.LocationHelper;

class LocationCancelListener implements OnCancelListener {
    final SwitchCityActivity owner;

    LocationCancelListener(final SwitchCityActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        LocationHelper.stopLocation();
        AppUtils.showToast("取消定位");
    }
}

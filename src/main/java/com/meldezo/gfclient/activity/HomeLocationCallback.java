/*
 * Receives the result of the home screen's location request. On success it copies the location
 * into the static LocationInfo fields, shows the city name and marks the activity as located, then
 * picks the next step: HomeNoTenantTask when the city has no tenant, the SetRecTenantActivity
 * picker when the user has no tid, otherwise the home fragment. On failure it clears the located
 * flag and may switch loadPage to page 2.
 */
package com.meldezo.gfclient.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.meldezo.gfclient.domain.UserInfo;
import com.meldezo.gfclient.fragment.HomeTenantFragment;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.CityLocationCallback;
import com.meldezo.gfclient.util.LocationInfo;
import com.meldezo.gfclient.util.Logger;

class HomeLocationCallback implements CityLocationCallback {
    final HomeActivity owner;

    HomeLocationCallback(final HomeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onLocationReceived(String city, double latitude, double longitude, String detailedCity) {
        LocationInfo.city = city;
        LocationInfo.latitude = latitude;
        LocationInfo.longitude = longitude;
        LocationInfo.detailedCity = detailedCity;

        Logger.log("dev", city);
        Logger.log("dev", detailedCity);
        Logger.log("dev", latitude + "");
        Logger.log("dev", longitude + "");

        owner.locationText.setText(LocationInfo.getCityName());
        owner.located = true;

        // A city with no tenant still shows the home fragment, through HomeNoTenantTask on the
        // UI thread.
        if (!HomeActivity.isCityHasTenant(LocationInfo.city)) {
            Logger.log("dev", "没店家");
            AppUtils.runOnUiThread(new HomeNoTenantTask(this));
        } else {
            Logger.log("dev", "有店家");
            // Without a recommended tenant the user has to pick one first
            if (TextUtils.isEmpty(UserInfo.getCurrentUserInfo().getTid())) {
                Logger.log("dev", "1");
                Intent intent = new Intent(owner, SetRecTenantActivity.class);
                // The picker's result comes back to the owner's onActivityResult under request
                // code 818.
                owner.startActivityForResult(intent, 818);
                AppUtils.applySlideInTransition(owner);
            } else {
                Logger.log("dev", "2");
                owner.showHomeFragment();
            }
        }
    }

    @Override
    public void onLocationFailed() {
        owner.located = false;
        Class<?> current = owner.fragmentSwitcher.getCurrentFragmentClass();

        // Any other fragment stays visible when location fails; only the initial state with no
        // fragment or the tenant fragment is replaced by page 2.
        if (current == null || current == HomeTenantFragment.class) {
            owner.loadPage.setCurrentPage(2);
        }
    }

}

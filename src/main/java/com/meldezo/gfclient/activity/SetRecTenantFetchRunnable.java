/*
 * Fetches recommended tenants for the current location, user id and city. Longitude comes first,
 * then latitude, joined by a comma: 116.4 and 39.9 give "116.4,39.9". A non-empty list is appended
 * to the activity's tenants and shown on the UI thread; a null or empty list leads to the error
 * page.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.domain.RecommendTenant;
import com.meldezo.gfclient.domain.UserInfo;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiRequests;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.LocationInfo;

import java.util.List;

class SetRecTenantFetchRunnable implements Runnable {
    final SetRecTenantActivity activity;

    SetRecTenantFetchRunnable(SetRecTenantActivity activity) {
        super();
        this.activity = activity;
    }

    public void run() {
        List<RecommendTenant> list = HttpApi.loadList(ApiRequests.getRecommendTenants(LocationInfo.longitude + "," + LocationInfo.latitude, UserInfo.getCurrentUserInfo().getUid(), LocationInfo.city), RecommendTenant.class);
        if (list != null && list.size() > 0) {
            activity.tenants.addAll(list);
            AppUtils.runOnUiThread(new SetRecTenantShowRunnable(this, list));
            return;
        } else {
            AppUtils.runOnUiThread(new SetRecTenantErrorRunnable(this));
            return;
        }
    }
}

/*
 * Runs a tenant search for one keyword, with the fixed arguments 1 and 10 and the activity's
 * latitude and longitude. A non-empty list is shown in recentList, an empty list shows the empty
 * state, and a null list shows a failure toast.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.domain.Tenant;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiRequests;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.Logger;

import java.util.List;

class SearchTenantLoadRunnable implements Runnable {
    final SearchTenantActivity activity;
    private final String keyword;

    SearchTenantLoadRunnable(SearchTenantActivity activity, String keyword) {
        super();
        this.activity = activity;
        this.keyword = keyword;
    }

    /**
     * Only the empty case is posted with runOnUiThread; the non-empty case calls showOnly and
     * showTenants directly from this thread.
     */
    public void run() {
        List<Tenant> list = HttpApi.loadList(ApiRequests.searchTenants(keyword, 1, 10,activity.latitude,activity.longitude), Tenant.class);
        Logger.debug("planck","items:"+list);
        if (list != null) {
            //handle empty results
            if(list.size() > 0){
                activity.showOnly(activity.recentList);
                activity.showTenants(list);
            } else {
                activity.runOnUiThread(new SearchTenantEmptyRunnable(this));
            }
        } else {
            AppUtils.showToast("访问失败");
        }
        // Reached on every path, including the null-list toast, so the progress dialog always
        // closes.
        AppUtils.dismissProgressDialog();
    }
}

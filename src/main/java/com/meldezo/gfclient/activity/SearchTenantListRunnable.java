/*
 * Replaces the activity's tenant list with a new result set and refreshes the result list view
 * from it.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.domain.Tenant;

import java.util.List;

class SearchTenantListRunnable implements Runnable {
    final SearchTenantActivity activity;
    private final List<Tenant> tenants;

    SearchTenantListRunnable(SearchTenantActivity activity, List<Tenant> tenants) {
        super();
        this.activity = activity;
        this.tenants = tenants;
    }

    /**
     * Clear then addAll keeps the same list object the result adapter reads, so on the first run
     * the adapter is created and attached to recentList, and on later runs notifyDataSetChanged is
     * enough.
     */
    public void run() {
        activity.tenants.clear();
        activity.tenants.addAll(tenants);

        if (activity.searchAdapter == null) {
            activity.searchAdapter = new SearchTenantResultAdapter(activity);
            activity.recentList.setAdapter(activity.searchAdapter);
            return;
        } else {
            activity.searchAdapter.notifyDataSetChanged();
            return;
        }
    }

}

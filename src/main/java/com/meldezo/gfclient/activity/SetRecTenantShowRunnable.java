/*
 * Shows a fetched list on the UI thread: it sets the load page to state -1, the same state the
 * other success paths set, then passes the list to setupList.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.domain.RecommendTenant;

import java.util.List;

class SetRecTenantShowRunnable implements Runnable {
    final SetRecTenantFetchRunnable fetcher;
    private final List<RecommendTenant> tenants;

    SetRecTenantShowRunnable(SetRecTenantFetchRunnable fetcher, List<RecommendTenant> tenants) {
        super();
        this.fetcher = fetcher;
        this.tenants = tenants;
    }

    public void run() {
        fetcher.activity.loadPage.setCurrentPage(-1);
        fetcher.activity.setupList(tenants);
    }
}

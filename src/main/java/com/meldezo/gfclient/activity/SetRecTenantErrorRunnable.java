/*
 * After a failed fetch, switches the activity's load page to state 2 and installs a retry action
 * with a fixed message; clicking it reloads the tenants.
 */
package com.meldezo.gfclient.activity;

class SetRecTenantErrorRunnable implements Runnable {
    final SetRecTenantFetchRunnable fetcher;

    SetRecTenantErrorRunnable(SetRecTenantFetchRunnable fetcher) {
        super();
        this.fetcher = fetcher;
    }

    public void run() {
        fetcher.activity.loadPage.setCurrentPage(2);
        fetcher.activity.loadPage.setRetryAction(new SetRecTenantRetryClickListener(this), "\u52A0\u8F7D\u5931\u8D25,\u70B9\u51FB\u91CD\u8BD5");
    }
}

package com.meldezo.gfclient.activity;

/**
 * Shows load state 1 with a retry click handler.
 */
class TenantItemRetryTask implements Runnable {
	final TenantItemLoadTask owner;

    TenantItemRetryTask(final TenantItemLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
		owner.owner.loadPage.setState(1);
		owner.owner.loadPage.setRetryListeners(new TenantItemRetryClickListener(this), null, null);
	}
}

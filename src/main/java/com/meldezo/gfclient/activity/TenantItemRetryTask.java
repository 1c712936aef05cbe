/*
 * Runs after a MessageException in the item load: shows loadPage page 1 and sets its empty action
 * to reload the item.
 */
package com.meldezo.gfclient.activity;

class TenantItemRetryTask implements Runnable {
	final TenantItemLoadTask owner;

    TenantItemRetryTask(final TenantItemLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
		owner.owner.loadPage.setCurrentPage(1);
		owner.owner.loadPage.setEmptyAction(new TenantItemRetryClickListener(this), null, null);
	}
}

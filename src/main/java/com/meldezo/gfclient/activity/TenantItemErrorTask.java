/*
 * UI-thread step after a failed item load: shows loadPage page 2 and wires its retry action to
 * reload the item.
 */
package com.meldezo.gfclient.activity;

class TenantItemErrorTask implements Runnable {
	final TenantItemLoadTask owner;

    TenantItemErrorTask(final TenantItemLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
		owner.owner.loadPage.setCurrentPage(2);
		owner.owner.loadPage.setRetryAction(new TenantItemErrorClickListener(this), null);
	}
}

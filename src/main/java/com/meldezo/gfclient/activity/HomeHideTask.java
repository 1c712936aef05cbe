/*
 * Runnable that switches the home screen's loadPage to page -1 when run.
 */
package com.meldezo.gfclient.activity;

class HomeHideTask implements Runnable {
	final HomeActivity owner;

    HomeHideTask(final HomeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
		owner.loadPage.setCurrentPage(-1);
	}
}

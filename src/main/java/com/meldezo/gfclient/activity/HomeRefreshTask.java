/*
 * Runnable that calls the home activity's showHomeFragment when run.
 */
package com.meldezo.gfclient.activity;

class HomeRefreshTask implements Runnable {
	final HomeActivity owner;

    HomeRefreshTask(final HomeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
		owner.showHomeFragment();
	}
}

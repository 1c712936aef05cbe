package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.fragment.HomeTenantFragment;

/**
 * Shows the home fragment, without the recommended shop, when the located city has no shop.
 */
class HomeNoTenantTask implements Runnable {
	final HomeLocationCallback owner;

    HomeNoTenantTask(final HomeLocationCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
		// Cleared before showHomeFragment so the fragment reads the new value.
		HomeTenantFragment.loadFromNetwork = false;
		owner.owner.showHomeFragment();
	}
}

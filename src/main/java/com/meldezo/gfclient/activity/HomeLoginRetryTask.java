package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.fragment.HomeTenantFragment;

/**
 * Marks the place as changed and shows the home fragment.
 */
class HomeLoginRetryTask implements Runnable {
	final HomeLocationCallback owner;

    HomeLoginRetryTask(final HomeLocationCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
		owner.owner.placeChanged = true;
		// Cleared before showHomeFragment so the fragment reads the new value.
		HomeTenantFragment.loadFromNetwork = false;
		owner.owner.showHomeFragment();
	}
}

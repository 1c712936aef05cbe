/*
 * Clears HomeTenantFragment's static loadFromNetwork flag, then reloads that fragment's data only
 * when it is the fragment currently shown; otherwise only the flag changes.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.fragment.HomeTenantFragment;

class HomeFragmentRefreshTask implements Runnable {
	final HomeActivity owner;

    HomeFragmentRefreshTask(final HomeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
		HomeTenantFragment.loadFromNetwork = false;
		
		if (owner.fragmentSwitcher.getCurrentFragmentClass() == HomeTenantFragment.class) {
			owner.fragmentSwitcher.getFragment(HomeTenantFragment.class).loadData();
		}
	}
}

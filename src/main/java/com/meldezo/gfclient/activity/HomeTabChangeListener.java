/*
 * Maps each of the three bottom tab ids to the home shop, order or mine fragment class and hands
 * that class to the owner's fragment switcher.
 */
package com.meldezo.gfclient.activity;

import android.widget.RadioGroup;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.fragment.HomeOrderFragment;
import com.meldezo.gfclient.fragment.HomeTenantFragment;
import com.meldezo.gfclient.fragment.MineFragment;

/**
 * Shows the fragment of the checked bottom tab.
 */
class HomeTabChangeListener implements RadioGroup.OnCheckedChangeListener {
	final HomeActivity owner;

	HomeTabChangeListener(final HomeActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any other id switches nothing, including the -1 that RadioGroup passes when its check is
		// cleared.
		if (checkedId == R.id.tab_home) {
			owner.fragmentSwitcher.switchTo(HomeTenantFragment.class);
		} else if (checkedId == R.id.tab_order) {
			owner.fragmentSwitcher.switchTo(HomeOrderFragment.class);
		} else if (checkedId == R.id.tab_profile) {
			owner.fragmentSwitcher.switchTo(MineFragment.class);
		}
	}
}

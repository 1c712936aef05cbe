package com.meldezo.gfclient.activity;

import android.view.animation.Animation;

/**
 * When the city screen has slid up into search mode, the place search opens.
 */
class SearchAnimationListener implements Animation.AnimationListener {
	final SwitchCityActivity owner;

	SearchAnimationListener(SwitchCityActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.openSearchPlace();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}

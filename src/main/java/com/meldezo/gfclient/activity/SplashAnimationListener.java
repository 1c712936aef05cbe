/*
 * Only the end callback acts: it calls navigateNext once the animation finishes. The start and
 * repeat callbacks do nothing.
 */
package com.meldezo.gfclient.activity;

import android.view.animation.Animation;

/**
 * When the splash fade ends, the splash screen moves on.
 */
class SplashAnimationListener implements Animation.AnimationListener {
	final SplashingActivity activity;

	SplashAnimationListener(SplashingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.navigateNext();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}

package com.meldezo.gfclient.ui.widget;

import android.view.animation.Animation;

/**
 * Lets the header turn its arrow again once a turn has ended.
 */
class ArrowAnimationListener implements Animation.AnimationListener {
	final PullDownHeader header;

	ArrowAnimationListener(PullDownHeader header) {
		this.header = header;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		header.animating = false;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}

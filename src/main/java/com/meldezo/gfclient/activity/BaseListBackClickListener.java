/*
 * Click listener that forwards every click, together with the clicked view, to the list screen's
 * onBack handler.
 */
package com.meldezo.gfclient.activity;

import android.view.View;
import android.view.View.OnClickListener;

class BaseListBackClickListener implements OnClickListener {
	final BaseListActicity owner;

    BaseListBackClickListener(final BaseListActicity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
		owner.onBack(v);
	}
}

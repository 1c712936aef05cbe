/*
 * As a view's click listener it makes the view clickable, so the view takes taps that then do
 * nothing.
 */
package com.meldezo.gfclient.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click listener that takes no action.
 */
class UserCommentNoopClickListener implements OnClickListener {
	final UserCommentActivity owner;

    UserCommentNoopClickListener(final UserCommentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {}
}

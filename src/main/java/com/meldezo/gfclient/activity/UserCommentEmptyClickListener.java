package com.meldezo.gfclient.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click listener that takes no action.
 */
class UserCommentEmptyClickListener implements OnClickListener {
	final UserCommentActivity owner;

    UserCommentEmptyClickListener(final UserCommentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {}
}

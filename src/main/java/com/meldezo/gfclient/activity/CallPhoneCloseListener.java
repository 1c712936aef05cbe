package com.meldezo.gfclient.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Closes the screen.
 */
class CallPhoneCloseListener implements OnClickListener {
    final CallPhoneActivity owner;

    CallPhoneCloseListener(final CallPhoneActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
        // Called right after finish to turn off the exit animation.
        owner.overridePendingTransition(0, 0);
    }
}

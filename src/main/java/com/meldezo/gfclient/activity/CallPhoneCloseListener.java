/*
 * The number is read from the owner's phoneNumber field at click time, so the value it holds then
 * is dialed.
 */
package com.meldezo.gfclient.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Hands the number to the dialer and closes the screen.
 */
class CallPhoneCloseListener implements OnClickListener {
    final CallPhoneActivity owner;

    CallPhoneCloseListener(final CallPhoneActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + owner.phoneNumber)));
        owner.finish();
        // Passing 0 for both animation resources closes the screen with no transition.
        owner.overridePendingTransition(0, 0);
    }
}

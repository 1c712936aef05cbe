package com.meldezo.gfclient.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Opens a text message to the number, then closes the screen.
 */
class MessageClickListener implements OnClickListener {
    final CallPhoneActivity owner;

    MessageClickListener(final CallPhoneActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + owner.phoneNumber)));
        owner.finish();
    }
}

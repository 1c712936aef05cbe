/*
 * Places a phone call to a stored number when its action-sheet item is picked, and shows a toast
 * if the call cannot be started.
 */
package com.meldezo.gfclient.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.meldezo.gfclient.ui.widget.ItemSelectCallback;

class DialCallListener implements ItemSelectCallback {
    private final String phoneNumber;
    private final Activity activity;

    DialCallListener(final String phoneNumber, final Activity activity) {
        this.phoneNumber = phoneNumber;
        this.activity = activity;
    }

    @Override
    public void onSelect(int which) {
        try {
            // Dashes are stripped, so "12-34" dials as "1234"; any exception in this block,
            // including a null number or a missing call permission, ends in the failure toast.
            String number = phoneNumber.replaceAll("-", "");
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
            activity.startActivity(intent);
        } catch (Exception e) {
            AppUtils.showToast("拨打电话失败");
        }
    }
}

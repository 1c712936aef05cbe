/*
 * Handles the broadcast that HomeActivity registers it for: on receipt it toasts the
 * exit_login_timeout string, then calls the held activity's logout, which posts a logout task to
 * the UI thread.
 */
package com.meldezo.gfclient.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.util.AppUtils;

public class ExitLoginReceiver extends BroadcastReceiver {
    final HomeActivity activity;

    public ExitLoginReceiver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppUtils.showToast(AppUtils.getString(R.string.exit_login_timeout));
        activity.logout();
    }
}

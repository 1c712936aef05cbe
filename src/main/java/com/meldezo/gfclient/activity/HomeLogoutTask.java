/*
 * Clears the saved uid, opens the login screen, finishes the home screen and applies the slide-in
 * transition.
 */
package com.meldezo.gfclient.activity;

import android.content.Intent;

import com.meldezo.gfclient.application.BaseApplication;
import com.meldezo.gfclient.util.AppUtils;

class HomeLogoutTask implements Runnable {
    final HomeActivity owner;

    HomeLogoutTask(final HomeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Writing null removes the uid key, and commit saves synchronously, before the login
        // screen starts.
        BaseApplication.getPreferencesEditor().putString("uid", null).commit();
        Intent intent = new Intent(owner, LoginActivity.class);

        owner.startActivity(intent);
        owner.finish();
        AppUtils.applySlideInTransition(owner);
    }
}

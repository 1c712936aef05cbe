/*
 * Records the current time under lastAlertTime when the update prompt's ignore button is pressed;
 * shouldShowAlert reads it to hold back prompts for a day.
 */
package com.meldezo.gfclient.service;

import android.view.View;

import com.meldezo.gfclient.application.BaseApplication;

class AlertIgnoreClickListener implements View.OnClickListener {
    final UpdateDialogTask dialogTask;

    AlertIgnoreClickListener(UpdateDialogTask updateDialogTask) {
        this.dialogTask = updateDialogTask;
    }

    @Override
    public void onClick(View view) {
        BaseApplication.getPreferencesEditor().putLong("lastAlertTime", System.currentTimeMillis()).commit();
    }
}

/*
 * Ignore handler for the install prompt; unlike the update prompt's ignore handler, it records
 * nothing.
 */
package com.meldezo.gfclient.service;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final InstallDialogTask dialogTask;

    NoOpClickListener(InstallDialogTask installDialogTask) {
        this.dialogTask = installDialogTask;
    }

    @Override
    public void onClick(View view) {
    }
}

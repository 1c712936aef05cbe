/*
 * Positive-button handler: it invokes the caller's listener and then dismisses the dialog; the
 * listener is called without a null check, so it must be set.
 */
package com.meldezo.gfclient.ui.widget;

import android.view.View;

class PositiveClickListener implements View.OnClickListener {
    private final View.OnClickListener listener;

    PositiveClickListener(ConfirmDialogBuilder builder, View.OnClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    final ConfirmDialogBuilder builder;

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        builder.dialog.dismiss();
    }
}

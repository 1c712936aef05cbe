/*
 * Dismisses the confirm dialog; applyLayout attaches it to the default 确定 button when no button
 * was set.
 */
package com.meldezo.gfclient.ui.widget;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    DismissClickListener(ConfirmDialogBuilder builder) {
        this.builder = builder;
    }

    final ConfirmDialogBuilder builder;

    @Override
    public void onClick(View v) {
        builder.dialog.dismiss();
    }
}

/*
 * Click handler for MessageDialogBuilder's default button; it only dismisses the builder's dialog.
 */
package com.meldezo.gfclient.ui.widget;

import android.view.View;

class MessageDialogDismissListener implements View.OnClickListener {
    final MessageDialogBuilder builder;

    MessageDialogDismissListener(MessageDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.dialog.dismiss();
    }
}

/*
 * Click handler for AlertDialogBuilder's default button; it only dismisses the builder's dialog,
 * which build() must already have created.
 */
package com.meldezo.gfclient.ui.widget;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final AlertDialogBuilder builder;

    DialogDismissListener(AlertDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.dialog.dismiss();
    }
}

/*
 * Click handler for the action sheet's cancel text: it dismisses the sheet's dialog, so build must
 * already have run.
 */
package com.meldezo.gfclient.ui.widget;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    CancelClickListener(ActionSheetDialog sheet) {
        this.sheet = sheet;
    }

    final ActionSheetDialog sheet;

    @Override
    public void onClick(View v) {
        sheet.dialog.dismiss();
    }
}

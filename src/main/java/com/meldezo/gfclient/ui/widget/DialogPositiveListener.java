/*
 * Click handler for AlertDialogBuilder's positive button. It calls the caller's listener when one
 * was given, then always dismisses the builder's dialog.
 */
package com.meldezo.gfclient.ui.widget;

import android.view.View;

class DialogPositiveListener implements View.OnClickListener {

    private final View.OnClickListener listener;
    final AlertDialogBuilder builder;

    DialogPositiveListener(AlertDialogBuilder builder,View.OnClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if(listener != null){
            listener.onClick(v);
        }
        builder.dialog.dismiss();
    }
}

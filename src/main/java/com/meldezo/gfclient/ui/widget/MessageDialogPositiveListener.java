/*
 * Click handler for MessageDialogBuilder's positive button. It calls the caller's listener when
 * one is present, then always dismisses the builder's dialog.
 */
package com.meldezo.gfclient.ui.widget;

import android.view.View;

class MessageDialogPositiveListener implements View.OnClickListener {

    private final View.OnClickListener listener;
    final MessageDialogBuilder builder;

    MessageDialogPositiveListener(MessageDialogBuilder builder,View.OnClickListener listener) {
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

/*
 * When the popup closes, clears the layout's showing flag and lets its callback reset, so the
 * layout's state matches a hidden popup.
 */
package com.meldezo.gfclient.ui.widget;

import android.widget.PopupWindow;

class DownSelectDismissListener implements PopupWindow.OnDismissListener{
    final DownSelectLayout layout;

    DownSelectDismissListener(DownSelectLayout layout){
        this.layout = layout;
    }

    @Override
    public void onDismiss() {
        layout.showing = false;
        layout.callback.reset();
    }
}

/*
 * Click handler bound to one action-sheet row. It reports that row's fixed index to the callback
 * first and then dismisses the sheet's dialog.
 */
package com.meldezo.gfclient.ui.widget;

import android.view.View;

class DialogItemClickListener implements View.OnClickListener{
    final ActionSheetDialog sheet;
    private final ItemSelectCallback callback;
    private final int index;

    DialogItemClickListener(ActionSheetDialog sheet, ItemSelectCallback callback, int index){
        this.sheet = sheet;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        callback.onSelect(index);
        sheet.dialog.dismiss();
    }
}

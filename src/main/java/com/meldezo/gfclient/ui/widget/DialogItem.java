/*
 * Holds one action-sheet entry: its title, its color style, the callback to run on selection, and
 * the sheet that owns it.
 */
package com.meldezo.gfclient.ui.widget;

public class DialogItem {
    ColorStyle color;
    String title;
    ItemSelectCallback callback;
    final ActionSheetDialog sheet;

    public DialogItem(ActionSheetDialog sheet, String title, ColorStyle color, ItemSelectCallback callback) {
        this.sheet = sheet;
        this.title = title;
        this.color = color;
        this.callback = callback;
    }
}

/*
 * Receives the index of the item the user selected.
 */
package com.meldezo.gfclient.ui.widget;

public interface ItemSelectCallback {
    void onSelect(int index);
}

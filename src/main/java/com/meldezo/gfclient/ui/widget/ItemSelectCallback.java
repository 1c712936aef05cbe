package com.meldezo.gfclient.ui.widget;

public abstract interface ItemSelectCallback {
    /**
     * index identifies which item was chosen.
     */
    public abstract void onSelect(int index);
}

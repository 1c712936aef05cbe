package com.meldezo.gfclient.ui.widget;

public abstract interface CompleteCallback {
    /**
     * Single notification that an operation has finished.
     */
    public abstract void onComplete();
}

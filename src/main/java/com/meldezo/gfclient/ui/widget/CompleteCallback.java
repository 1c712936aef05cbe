/*
 * A single callback signalling that an operation has finished.
 */
package com.meldezo.gfclient.ui.widget;

public interface CompleteCallback {
    void onComplete();
}

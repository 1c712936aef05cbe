/*
 * Hooks a drop-down option list uses to create, bind, reset and select its item views.
 */
package com.meldezo.gfclient.ui.widget;

import android.view.View;

public interface DownSelectAdapterCallback {
    View createView(int pos);

    void bindView(int pos, Object value, View view);

    void reset();

    void setItem(int pos, Object value);
}

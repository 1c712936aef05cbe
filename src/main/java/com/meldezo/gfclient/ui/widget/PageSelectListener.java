/*
 * Notified with the page number a PageIndicator selects.
 */
package com.meldezo.gfclient.ui.widget;

public interface PageSelectListener {
    void onPageSelected(int page);
}

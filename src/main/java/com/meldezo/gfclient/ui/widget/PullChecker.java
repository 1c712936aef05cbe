/*
 * Reports whether the content can currently be pulled down or up.
 */
package com.meldezo.gfclient.ui.widget;

public interface PullChecker {
    boolean canPullDown();

    boolean canPullUp();
}

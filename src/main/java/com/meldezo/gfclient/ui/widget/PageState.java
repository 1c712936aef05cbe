/*
 * Load outcomes whose codes 3, 4 and 5 ShowStateRunnable stores in LoadingPager.state.
 */
package com.meldezo.gfclient.ui.widget;

public enum PageState {
    ERROR(3), EMPTY(4), SUCCESS(5);

    int code;

    PageState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

/*
 * Moves focus to the search activity's input field, then forces the soft keyboard open for that
 * field through InputMethodManager with SHOW_FORCED; focus comes first so the keyboard targets
 * that field.
 */
package com.meldezo.gfclient.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class SearchPlaceFocusRunnable implements Runnable {
    final SearchPlaceActivity activity;

    SearchPlaceFocusRunnable(SearchPlaceActivity activity) {
        super();
        this.activity = activity;
    }

    public void run() {
        activity.searchInput.requestFocus();
        ((InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(activity.searchInput, InputMethodManager.SHOW_FORCED);
    }
}

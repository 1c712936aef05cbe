/*
 * On a footer click, clears the search history and notifies the history adapter, whose row count
 * is read from that history and so drops to zero, then hides the results view.
 */
package com.meldezo.gfclient.activity;

import android.view.View;

class SearchTenantClearFooterClickListener implements View.OnClickListener {
    final SearchTenantActivity activity;

    SearchTenantClearFooterClickListener(SearchTenantActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View v) {
        //clear history
		activity.searchHistory.clear();
		activity.historyAdapter.notifyDataSetChanged();
		activity.hideResults();
    }
}

package com.meldezo.gfclient.activity;

import android.view.View;

class SearchTenantClearButtonClickListener implements View.OnClickListener {
    final SearchTenantActivity activity;

    SearchTenantClearButtonClickListener(SearchTenantActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view) {
    	// Clears the history, redraws the list empty and hides the results view.
    	activity.searchHistory.clear();
    	activity.historyAdapter.notifyDataSetChanged();
    	activity.hideResults();
    }
}

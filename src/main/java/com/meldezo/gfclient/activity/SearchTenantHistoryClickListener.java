package com.meldezo.gfclient.activity;

import android.view.View;

class SearchTenantHistoryClickListener implements View.OnClickListener {
    final SearchTenantActivity activity;

    SearchTenantHistoryClickListener(SearchTenantActivity searchtenantactivity) {
        super();
        activity = searchtenantactivity;
    }

    public void onClick(View view) {
    	// Fills the search box with the activity's current keyword, then reruns the search with a
    	// null argument.
    	activity.searchBar.searchInput.setText(activity.searchKeyword);
    	activity.onSearch(null);
    }
}

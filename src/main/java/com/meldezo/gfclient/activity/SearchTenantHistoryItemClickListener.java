/*
 * Copies a history keyword into the search bar's input and puts the cursor after its last
 * character, e.g. a 3-letter keyword leaves the cursor at position 3.
 */
package com.meldezo.gfclient.activity;

import android.view.View;

class SearchTenantHistoryItemClickListener implements View.OnClickListener {
    final SearchTenantHistoryAdapter adapter;
    private final String text;

    SearchTenantHistoryItemClickListener(SearchTenantHistoryAdapter adapter, String text) {
        super();
        this.adapter = adapter;
        this.text = text;
    }

    public void onClick(View view) {
        adapter.activity.searchBar.searchInput.setText(text);
        adapter.activity.searchBar.searchInput.setSelection(text.length());
    }
}

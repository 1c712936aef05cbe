/*
 * Reacts to search-history changes by refreshing the history adapter, then showing the results
 * view when the new list has entries or hiding it when the list is empty.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.util.SearchHistoryListener;

import java.util.LinkedList;

class SearchTenantKeywordListener implements SearchHistoryListener {
    final SearchTenantActivity activity;

    SearchTenantKeywordListener(SearchTenantActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onHistoryChanged(LinkedList<String> linkedlist) {
        activity.historyAdapter.notifyDataSetChanged();
        if(linkedlist.size() > 0){
        	activity.showResults();
        } else {
        	activity.hideResults();
        }
    }
}

/*
 * Bridges a BaseListFragment to its list activity: setup, first-page loading, reloading, next-page
 * loading, row views and the paging switch are each delegated unchanged to the same-named method
 * on the owner. The fragment keeps the list mechanics while the activity supplies data and row
 * views. Results, including a null list, pass straight through without checks.
 */
package com.meldezo.gfclient.activity;

import android.view.View;
import android.view.ViewGroup;

import com.meldezo.gfclient.fragment.BaseListFragment;

import java.util.List;

class BaseListFragmentAdapter extends BaseListFragment {
    final BaseListActicity owner;

    BaseListFragmentAdapter(final BaseListActicity owner) {
        this.owner = owner;
    }

    @Override
    protected void initialize() {
        owner.initialize();
    }

    @Override
    protected List loadFirstPage() {
        return owner.loadFirstPage();
    }

    @Override
    protected List reloadFirstPage() {
        return owner.reloadFirstPage();
    }

    /**
     * The next page comes from the activity's loadNextPage.
     */
    @Override
    protected List loadNextPage() {
        return owner.loadNextPage();
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        return owner.getItemView(position, convertView, parent);
    }

    /**
     * Paging follows the activity's isPagingEnabled.
     */
    @Override
    protected boolean isPagingEnabled() {
        return owner.isPagingEnabled();
    }
}

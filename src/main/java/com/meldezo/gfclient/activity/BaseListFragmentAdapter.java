package com.meldezo.gfclient.activity;

import android.view.View;
import android.view.ViewGroup;

import com.meldezo.gfclient.fragment.BaseListFragment;

import java.util.List;

/**
 * List fragment that hands each paging and row hook to the activity.
 */
class BaseListFragmentAdapter extends BaseListFragment {
    final BaseListActicity owner;

    BaseListFragmentAdapter(final BaseListActicity owner) {
        this.owner = owner;
    }

    @Override
    protected void initialize() {
        owner.reloadData();
    }

    @Override
    protected List loadFirstPage() {
        return owner.getRemoteItems();
    }

    @Override
    protected List reloadFirstPage() {
        return owner.getCachedItems();
    }

    /**
     * The next page comes from getLocalItems.
     */
    @Override
    protected List loadNextPage() {
        return owner.getLocalItems();
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        return owner.getItemView(position, convertView, parent);
    }

    /**
     * Paging follows isTitleEnabled.
     */
    @Override
    protected boolean isPagingEnabled() {
        return owner.isTitleEnabled();
    }
}

/*
 * Makes one of the activity's state views visible: each group in stateViews becomes VISIBLE if it
 * is the selected one and GONE otherwise. The match is by reference, so the selected group must be
 * one of the stateViews instances, or every group is hidden.
 */
package com.meldezo.gfclient.activity;

import android.view.View;
import android.view.ViewGroup;

import com.meldezo.gfclient.util.Logger;

class SearchTenantVisibilityRunnable implements Runnable {

    final SearchTenantActivity activity;
    private final ViewGroup selected;
    SearchTenantVisibilityRunnable(SearchTenantActivity activity, ViewGroup selected) {
        this.activity = activity;
        this.selected = selected;
    }

    @Override
    public void run() {
        for (ViewGroup viewgroup : activity.stateViews) {
            Logger.debug("tnt",""+viewgroup.getId()+"...."+selected.getId());
            viewgroup.setVisibility(viewgroup == selected ? View.VISIBLE : View.GONE);
        }
    }
}

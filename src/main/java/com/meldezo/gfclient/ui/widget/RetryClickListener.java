/*
 * Click handler that retries loading; like ReloadClickListener, it just calls the pager's load
 * method.
 */
package com.meldezo.gfclient.ui.widget;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    public RetryClickListener(LoadingPager pager) {
        this.pager = pager;
    }

    final LoadingPager pager;

    @Override
    public void onClick(View v) {
        pager.load();
    }
}

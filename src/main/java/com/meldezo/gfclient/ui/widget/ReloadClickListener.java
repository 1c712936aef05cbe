/*
 * Click handler that restarts loading by calling the pager's load method.
 */
package com.meldezo.gfclient.ui.widget;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    public ReloadClickListener(LoadingPager pager) {
        this.pager = pager;
    }

    final LoadingPager pager;

    @Override
    public void onClick(View v) {
        pager.load();
    }
}

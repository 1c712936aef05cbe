/*
 * One-shot layout listener. On the first global layout it unregisters itself, syncs
 * currentPosition to the pager's current item and reports that page to pageChangeListener, if one
 * is set.
 */
package com.meldezo.gfclient.ui.widget;

import android.view.ViewTreeObserver;

class PagerTabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PagerTab tab;

    PagerTabLayoutListener(PagerTab tab) {
        this.tab = tab;
    }

    @Override
    public void onGlobalLayout() {
        tab.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        tab.currentPosition = tab.viewPager.getCurrentItem();
        if (tab.pageChangeListener != null)
            tab.pageChangeListener.onPageSelected(tab.currentPosition);
    }
}

/*
 * Relays ViewPager page events into PagerTab: scrolling moves the tab indicator, and selection
 * records selectedPosition and updates the tab highlight. Each event then goes on to
 * pageChangeListener, when one is set, after the tab's own state has changed.
 */
package com.meldezo.gfclient.ui.widget;

import android.support.v4.view.ViewPager;

class PagerTabPageListener implements ViewPager.OnPageChangeListener{
    final PagerTab tab;

    PagerTabPageListener(PagerTab tab){
        this.tab = tab;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the left page and positionOffset is the fraction toward the next page.
        tab.scrollIndicator(position, positionOffset);
        if (tab.pageChangeListener != null)
            tab.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // selectedPosition is cleared to -1 once the pager settles.
        if (state == ViewPager.SCROLL_STATE_IDLE)
            tab.selectedPosition = -1;
        if (tab.pageChangeListener != null)
            tab.pageChangeListener.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageSelected(int position) {
        System.out.println("onPageSelected:"+position);
        tab.selectedPosition = position;
        tab.updateTabSelection(position);
        if (tab.pageChangeListener != null)
            tab.pageChangeListener.onPageSelected(position);
    }
}

/*
 * Click handler for one tab; it moves the tab's ViewPager to the index fixed at construction.
 */
package com.meldezo.gfclient.ui.widget;

import android.view.View;

class PagerTabClickListener implements View.OnClickListener {
    final PagerTab tab;
    private final int index;

    PagerTabClickListener(PagerTab tab, int index) {
        this.tab = tab;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        tab.viewPager.setCurrentItem(index);
    }
}

/*
 * Makes one page visible and all the others invisible, recording that page as currentPage. Index
 * -1 is accepted and hides every page, while an index below -1 or past the layout count throws.
 */
package com.meldezo.gfclient.ui.widget;

import android.view.View;

class ShowPageRunnable implements Runnable {

    private final int pageIndex;

    public ShowPageRunnable(LoadPage page, int pageIndex) {
        this.page = page;
        this.pageIndex = pageIndex;
    }

    final LoadPage page;

    @Override
    public void run() {
        if (pageIndex < -1 || pageIndex >= page.getPageLayouts().length) {
            throw new RuntimeException("page 越界");
        }
        page.currentPage = pageIndex;
        for (int i = 0; i < page.pages.size(); i++) {
            page.pages.get(i).setVisibility(i == pageIndex ? View.VISIBLE : View.INVISIBLE);
        }
    }

}

package com.meldezo.gfclient.ui.widget;

import android.content.Context;
import android.view.View;

import com.meldezo.gfclient.R;

/**
 * Wraps the footer view of MyRefreshListView, which is hidden by a negative top padding equal to
 * its measured height.
 */
class RefreshFooter {
    final MyRefreshListView listView;

    public int state;

    public int hiddenPadding;

    public View view;

    public void init(Context context) {
        view = View.inflate(context, R.layout.layout_lv_header, null);
        // Measures before layout. A 120 px tall header gives hiddenPadding -120.
        view.measure(0, 0);
        hiddenPadding = -view.getMeasuredHeight();
        // Starts in state 2, the same value HideFooterRunnable sets.
        state = 2;
        hide();
    }

    public void show() {
        view.setPadding(0, 0, 0, 0);
    }

    public void hide() {
        view.setPadding(0, hiddenPadding, 0, 0);
    }

    /**
     * Without refreshListener, the runnable runs at once on the caller's thread. Otherwise it is
     * handed to refreshListener.post.
     */
    public void runOrPost(Runnable runnable) {
        if (listView.refreshListener == null) {
            runnable.run();
        } else {
            listView.refreshListener.post(runnable);
        }
    }

    public RefreshFooter(MyRefreshListView listView, Context context) {
        // listView is set before init, because runOrPost reads it later.
        this.listView = listView;
        init(context);
    }
}

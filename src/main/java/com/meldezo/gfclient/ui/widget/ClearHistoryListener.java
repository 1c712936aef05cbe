/*
 * Clears all history entries, then notifies the adapter and refreshes the history view; the
 * adapter reads the history live, so the notify must follow the clear.
 */
package com.meldezo.gfclient.ui.widget;

import android.view.View;

class ClearHistoryListener implements View.OnClickListener {

    final HistoryView historyView;

    public ClearHistoryListener(HistoryView historyView) {
        this.historyView = historyView;
    }

    @Override
    public void onClick(View v) {
        historyView.history.clear();
        historyView.adapter.notifyDataSetChanged();
        historyView.updateViews();
    }
}

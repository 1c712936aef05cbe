/*
 * Click listener that HistoryAdapter.getView sets on every history row, holding a reference to
 * that adapter.
 */
package com.meldezo.gfclient.ui.widget;

import android.view.View;

class HistoryItemClickListener implements View.OnClickListener {
    public HistoryItemClickListener(HistoryAdapter adapter) {
        this.adapter = adapter;
    }

    final HistoryAdapter adapter;

    @Override
    public void onClick(View v) {

    }
}

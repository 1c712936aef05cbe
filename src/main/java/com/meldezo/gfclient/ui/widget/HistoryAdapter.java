/*
 * Adapter over a HistoryView's history list: the count and each row's text come from
 * history.getItems() on every call. A row is inflated from layout_history_item only when no view
 * is recycled, and each bind fills lbl_text and attaches a fresh HistoryItemClickListener.
 */
package com.meldezo.gfclient.ui.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.util.AppUtils;

/**
 * Every call reads historyView.history.getItems() directly, so notifyDataSetChanged is needed after
 * each change.
 */
public class HistoryAdapter extends BaseAdapter {

    public HistoryAdapter(HistoryView historyView) {
        this.historyView = historyView;
    }

    final HistoryView historyView;

    @Override
    public int getCount() {
        return historyView.history.getItems().size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return the placeholders null and 0; row data is read by position
        // from the history instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String text = historyView.history.getItems().get(position);
        if (convertView == null) {
            convertView = View.inflate(AppUtils.getAppContext(), R.layout.layout_history_item, null);
        }
        ((TextView) convertView.findViewById(R.id.lbl_text)).setText(text);
        convertView.setOnClickListener(new HistoryItemClickListener(this));
        return convertView;
    }

}

/*
 * Wraps an item click listener so callers get positions without the header row, which takes
 * position 0: position 1 becomes 0, and clicks on the header or past the adapter's last item are
 * dropped. For example, with 5 items position 6 maps to 5 and is ignored.
 */
package com.meldezo.gfclient.ui.widget;

import android.view.View;
import android.widget.AdapterView;

class HeaderAwareItemClickListener implements AdapterView.OnItemClickListener {
    HeaderAwareItemClickListener(MyRefreshListView listView, AdapterView.OnItemClickListener listener) {
        this.listView = listView;
        this.listener = listener;
    }

    private final AdapterView.OnItemClickListener listener;

    final MyRefreshListView listView;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 减去头部占用的位置
        int currentItem = position - 1;

        if (currentItem < 0 || currentItem > listView.getAdapter().getCount() - 1) {
            return;
        }

        listener.onItemClick(parent, view, currentItem, id);
    }
}

/*
 * Feeds the drop-down layout's items to a list view, letting the layout's callback create and bind
 * each row view.
 */
package com.meldezo.gfclient.ui.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

class OptionAdapter extends BaseAdapter {
    final DownSelectLayout layout;

    OptionAdapter(DownSelectLayout layout){
        this.layout = layout;
    }

    @Override
    public int getCount() {
        // The count follows the layout's shared items list, so changes show up after
        // notifyDataSetChanged.
        return layout.items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // New rows come from the callback and get wrap-content list params. Recycled rows skip
            // this step and are only rebound.
            convertView = layout.callback.createView(position);
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT,  AbsListView.LayoutParams.WRAP_CONTENT));
        }
        layout.callback.bindView(position, layout.items.get(position), convertView);
        return convertView;
    }
}

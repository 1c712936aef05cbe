/*
 * Shows saved search keywords as item_search_history rows. The count and each row's text are read
 * from the history on every call, so a single notifyDataSetChanged is enough to refresh after a
 * change. Tapping a row copies its keyword into the search input.
 */
package com.meldezo.gfclient.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.util.AppUtils;

/**
 * Rows come from searchHistory.getItems() on every call; getItem and getItemId return
 * placeholders.
 */
public class SearchTenantHistoryAdapter extends BaseAdapter {
    final SearchTenantActivity activity;

    public SearchTenantHistoryAdapter(SearchTenantActivity activity) {
        super();
        this.activity = activity;
    }

    public int getCount() {
        return activity.searchHistory.getItems().size();
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0L;
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
        // The keyword is read before a row is inflated; an index past the end of the history
        // throws here.
        String keyword = activity.searchHistory.getItems().get(i);
        View row;
        if (view == null)
            row = View.inflate(AppUtils.getAppContext(), R.layout.item_search_history, null);
        else
            row = view;
        ((TextView)row.findViewById(R.id.tv_search))
        	.setText(keyword);
        // A new listener is set on every bind, so a recycled row always responds with the keyword
        // it is showing now.
        row.setOnClickListener(new SearchTenantHistoryItemClickListener(this,keyword));
        return row;
    }
    
}

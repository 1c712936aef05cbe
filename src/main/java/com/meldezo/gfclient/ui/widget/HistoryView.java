package com.meldezo.gfclient.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

import com.meldezo.gfclient.util.SearchHistory;

/**
 * Lists a search history with a clear row under it, and hides itself while the history is empty.
 */
public class HistoryView extends ListView {
	SearchHistory history;
	HistoryAdapter adapter;

	public HistoryView(Context context, SearchHistory history) {
		super(context);
		this.history = history;
		TextView clear = new TextView(context);
		clear.setText("清除历史记录");
		clear.setGravity(Gravity.CENTER);
		clear.setPadding(0, 24, 0, 24);
		clear.setOnClickListener(new ClearHistoryListener(this));
		addFooterView(clear);
		adapter = new HistoryAdapter(this);
		setAdapter(adapter);
		updateViews();
	}

	void updateViews() {
		setVisibility(history.getItems().isEmpty() ? GONE : VISIBLE);
	}
}

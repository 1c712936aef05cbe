package com.meldezo.gfclient.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down picker: collapse() opens the options in a list under this view (or closes it), and
 * a picked option goes to the callback's setItem. The callback makes and fills the rows.
 */
public class DownSelectLayout extends LinearLayout implements AdapterView.OnItemClickListener {
	List items = new ArrayList();
	DownSelectAdapterCallback callback;
	OptionAdapter adapter = new OptionAdapter(this);
	boolean showing;
	private PopupWindow popup;

	public DownSelectLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The list is kept, not copied: the callback may change it when an option is picked. */
	public void setData(List data) {
		items = data;
		post(new NotifyDataSetTask(this));
	}

	public void setOnSelectListener(DownSelectAdapterCallback callback) {
		this.callback = callback;
	}

	public void collapse() {
		if (showing) {
			popup.dismiss();
			return;
		}
		ListView list = new ListView(getContext());
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		popup = new PopupWindow(list, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		popup.setOnDismissListener(new DownSelectDismissListener(this));
		popup.showAsDropDown(this);
		showing = true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		callback.setItem(position, items.get(position));
		popup.dismiss();
		adapter.notifyDataSetChanged();
	}
}

/*
 * Inflates the loading, error and empty layouts with the application context, adds them in that
 * order and shows one at a time; showPage(0) at build time leaves the loading page showing.
 */
package com.meldezo.gfclient.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class LoadingLayout extends FrameLayout {

	private List<View> pages = new ArrayList<View>();

	public LoadingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPages();

	}

	private void initPages() {

		pages.add(View.inflate(AppUtils.getAppContext(), R.layout.load_page,
				null));
		pages.add(View.inflate(AppUtils.getAppContext(), R.layout.load_error,
				null));

		pages.add(View.inflate(AppUtils.getAppContext(), R.layout.load_empty,
				null));
		for (View page : pages) {
			addView(page);
		}

		showPage(0);
	}

	/**
	 * Indices follow insertion order: 0 loading, 1 error, 2 empty; any other index makes all three
	 * INVISIBLE.
	 */
	public void showPage(int pageIndex) {
		for (View view : pages) {
			view.setVisibility(pages.indexOf(view) == pageIndex ? View.VISIBLE
					: View.INVISIBLE);
		}

	}

}

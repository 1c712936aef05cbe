/*
 * Stacks full-size pages inflated from getPageLayouts inside one RelativeLayout and switches the
 * visible one through setCurrentPage, which hands a ShowPageRunnable to AppUtils.runOnUiThread.
 * Both constructors build the pages, so pages is filled before any setter runs. The two action
 * setters reach into pages by fixed index: with the default layouts, index 1 is load_error and
 * index 2 is load_empty.
 */
package com.meldezo.gfclient.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class LoadPage extends RelativeLayout {

	List<View> pages;
	int currentPage;
	private boolean initialized=false;

	public LoadPage(Context context, AttributeSet att) {
		super(context, att);
		initExtra();
		initPages();

	}

	private void initExtra() {

	}

	public LoadPage(Context context) {
		super(context);
		initExtra();
		initPages();

	}

	private void initPages() {
		if(initialized==false){
			pages = new ArrayList<View>();
			RelativeLayout.LayoutParams params = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			// Called during construction, so an override runs before subclass fields are set and
			// must not read them; the action setters need at least three entries.
			int[] layouts = getPageLayouts();
			for (int i = 0; i < layouts.length; i++) {
				int lay = layouts[i];
				View v = inflate(getContext(), lay, null);
				v.setLayoutParams(params);
				pages.add(v);
				addView(v);
			}
			setCurrentPage(0);
			initialized=true;
		}
		

	}

	/**
	 * Wires bt_next on the page at index 2; a null buttonText keeps the layout's own label.
	 */
	public void setRetryAction(OnClickListener listener, String buttonText) {
		Button nextButton = (Button) pages.get(2).findViewById(R.id.bt_next);
		if (buttonText != null) {
			nextButton.setText(buttonText);
		}
		nextButton.setOnClickListener(listener);

	}

	public void setEmptyAction(OnClickListener listener, String buttonText,String message) {
		Button retryButton = (Button) pages.get(1)
				.findViewById(R.id.bt_retry);
		TextView messageView=(TextView) pages.get(1)
				.findViewById(R.id.tv_message);
		// Text updates go through the UI-thread helper, while the listener below is set at once on
		// the calling thread.
		AppUtils.runOnUiThread(new PageButtonUpdater(this,buttonText,retryButton,message,messageView));
		retryButton.setOnClickListener(listener);

	}


	protected int[] getPageLayouts() {
		return new int[] { R.layout.load_page, R.layout.load_error,R.layout.load_empty};
	}

	public void setCurrentPage(int pageIndex) {
		AppUtils.runOnUiThread(new ShowPageRunnable(this,pageIndex));
	}

	public int getCurrentPage() {
		return currentPage;
	}

}

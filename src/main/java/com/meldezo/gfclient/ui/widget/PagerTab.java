/*
 * setViewPager builds one equal-width TextView per adapter page and attaches PagerTabPageListener
 * to the pager and a layout listener to this view. scrollIndicator stores the page position and
 * offset, and onDraw uses them to place the underline. updateTabSelection colours the tab at the
 * given position green and the rest black. The pager must already have its adapter when
 * setViewPager is called.
 */
package com.meldezo.gfclient.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldezo.gfclient.R;

/**
 * A strip of tabs for a ViewPager, one per page with the adapter's page title, and an underline
 * that follows the pager. A tap on a tab opens its page.
 */
public class PagerTab extends LinearLayout {
	ViewPager viewPager;
	ViewPager.OnPageChangeListener pageChangeListener;
	int currentPosition;
	int selectedPosition = -1;
	private float positionOffset;
	private final Paint paint = new Paint();

	public PagerTab(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		paint.setColor(getResources().getColor(R.color.theme_green));
	}

	public void setViewPager(ViewPager pager) {
		viewPager = pager;
		removeAllViews();
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setOnClickListener(new PagerTabClickListener(this, i));
			// A width of 0 with weight 1 gives every tab the same share of the strip.
			addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		// This replaces any listener already set on the pager. A caller's own listener is kept
		// separately through setOnPageChangeListener.
		pager.setOnPageChangeListener(new PagerTabPageListener(this));
		getViewTreeObserver().addOnGlobalLayoutListener(new PagerTabLayoutListener(this));
		updateTabSelection(pager.getCurrentItem());
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		pageChangeListener = listener;
	}

	void scrollIndicator(int position, float offset) {
		currentPosition = position;
		positionOffset = offset;
		invalidate();
	}

	void updateTabSelection(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			((TextView) getChildAt(i)).setTextColor(getResources().getColor(i == position ? R.color.theme_green : R.color.tab_black));
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (getChildCount() > 0) {
			// The division is done on ints before conversion, so with a width of 1000 px and 3
			// tabs each slot is 333 px.
			float width = getWidth() / getChildCount();
			// For position 1 with an offset of 0.5, left is 1.5 × 333 = 499.5, so the underline
			// sits halfway between the second and third tabs.
			float left = (currentPosition + positionOffset) * width;
			// The underline is a 4 px bar along the bottom edge, one tab wide.
			canvas.drawRect(left, getHeight() - 4, left + width, getHeight(), paint);
		}
	}
}

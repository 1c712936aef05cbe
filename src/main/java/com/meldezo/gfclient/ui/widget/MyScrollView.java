/*
 * ScrollView that answers the PullChecker queries with fixed values: canPullDown is always true
 * and canPullUp always false, whatever the scroll position.
 */
package com.meldezo.gfclient.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView implements PullChecker {

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();

	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();

	}

	public MyScrollView(Context context) {
		super(context);
		init();

	}

	private void init() {
		

	}

	@Override
	public boolean canPullDown() {
		return true;
	}

	@Override
	public boolean canPullUp() {
		return false;
	}



}

/*
 * RelativeLayout whose onTouchEvent always returns true, so any touch its children leave unhandled
 * is consumed here instead of passing to the parent's onTouchEvent.
 */
package com.meldezo.gfclient.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class MyRelativeLayout extends RelativeLayout {

	public MyRelativeLayout(Context context) {
		super(context);
		init();
	}

	public MyRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MyRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
		
	}

}

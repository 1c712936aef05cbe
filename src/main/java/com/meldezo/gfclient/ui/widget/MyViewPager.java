/*
 * ViewPager whose swiping is off until setScanScroll(true). While scanScrollEnabled is false,
 * onTouchEvent and onInterceptTouchEvent both return false, so drags fall through to other views.
 * setCurrentItem and scrollTo only delegate, so page changes made from code keep working.
 */
package com.meldezo.gfclient.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager{
	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private boolean scanScrollEnabled = false;

	public void setScanScroll(boolean isScanScroll){
		this.scanScrollEnabled = isScanScroll;
	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(scanScrollEnabled){

			return super.onTouchEvent(event);
		}
		return false;
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
	}


	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if(scanScrollEnabled){
			return super.onInterceptTouchEvent(ev);
		}
		return false;
	}
}

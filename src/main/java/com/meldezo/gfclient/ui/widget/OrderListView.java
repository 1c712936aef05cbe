/*
 * Plain ListView subclass with the two layout-inflation constructors; it adds no behavior of its
 * own.
 */
package com.meldezo.gfclient.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class OrderListView extends ListView {

	public OrderListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public OrderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	

}

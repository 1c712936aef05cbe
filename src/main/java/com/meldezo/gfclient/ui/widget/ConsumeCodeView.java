package com.meldezo.gfclient.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows an order's consume code; a code that can no longer be used is struck through.
 */
public class ConsumeCodeView extends TextView {

	public ConsumeCodeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDrawDeleteLine(boolean draw) {
		int flags = getPaintFlags();
		setPaintFlags(draw ? flags | Paint.STRIKE_THRU_TEXT_FLAG : flags & ~Paint.STRIKE_THRU_TEXT_FLAG);
	}
}

/*
 * Adds nothing to EditText; its one constructor is the form that layout inflation calls with XML
 * attributes.
 */
package com.meldezo.gfclient.ui.widget.sortlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The city screen's search field.
 */
public class ClearEditText extends EditText {
	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

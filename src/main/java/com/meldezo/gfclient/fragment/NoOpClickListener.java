/*
 * Click handler that does nothing, e.g. for a dialog's cancel button.
 */
package com.meldezo.gfclient.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class NoOpClickListener implements OnClickListener {
	@Override
	public void onClick(View view) {

	}
}

/*
 * Click handler for LoadHandler's error page that restarts the fragment's full data load.
 */
package com.meldezo.gfclient.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener
{
	final LoadHandler handler;
	RetryClickListener(LoadHandler handler)
	{
		this.handler=handler;
	}

	@Override
	public void onClick(View v) {
		handler.fragment.loadData();
	}
	
}

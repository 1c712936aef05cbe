/*
 * Shows a non-cancelable dialog titled with the server's message and a single button with no
 * listener. OrderCancelHandler.showMessage posts it.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.ui.widget.MessageDialogBuilder;

class ShowMessageDialogTask implements Runnable {

	final OrderCancelHandler handler;
	
	private final String message;

	ShowMessageDialogTask(final OrderCancelHandler handler,final String message) {
		this.handler = handler;
		this.message = message;
	}

	public void run() {
		new MessageDialogBuilder(handler.activity).build().setTitle(message).setCancelable(false)
			.setNegativeButton("确定", null).show();
	}

}

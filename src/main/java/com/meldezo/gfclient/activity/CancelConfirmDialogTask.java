/*
 * Shows a non-cancelable dialog titled with the server's cancel message. Its confirm button leads
 * to OrderCancelHandler.cancelOrder, and its other button has no listener.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.ui.widget.MessageDialogBuilder;

class CancelConfirmDialogTask implements Runnable {

	final OrderCancelHandler handler;
	
	private final String message;

	CancelConfirmDialogTask(final OrderCancelHandler handler, final String message) {
		this.handler = handler;
		this.message = message;
	}

	public void run() {
		// Passing this task to the listener lets the click reach the same handler, and through it
		// the same order.
		new MessageDialogBuilder(handler.activity).build().setTitle(message)
			.setCancelable(false).setPositiveButton("确定", new CancelConfirmClickListener(this))
			.setNegativeButton("取消", null).show();
	}

}

/*
 * Positive-button listener of the cancel confirmation dialog. A click goes back through the task
 * to its OrderCancelHandler, which starts the actual cancellation.
 */
package com.meldezo.gfclient.activity;

import android.view.View;
import android.view.View.OnClickListener;

class CancelConfirmClickListener implements OnClickListener {

	final CancelConfirmDialogTask task;

	CancelConfirmClickListener(final CancelConfirmDialogTask task) {
		this.task = task;
	}

	public void onClick(final View view) {
		task.handler.cancelOrder();
	}

}

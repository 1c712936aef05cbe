package com.meldezo.gfclient.activity;

import android.view.View;

class PayReloadClickListener implements View.OnClickListener {
	final PayMoneyLoadTask task;

	PayReloadClickListener(PayMoneyLoadTask task) {
		this.task = task;
	}

	@Override
	public void onClick(View v) {
		task.activity.loadPage.setCurrentPage(0);
		task.activity.loadMoneyInfo();
	}
}

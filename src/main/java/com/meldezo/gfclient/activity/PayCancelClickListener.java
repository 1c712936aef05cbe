package com.meldezo.gfclient.activity;

import android.view.View;

class PayCancelClickListener implements View.OnClickListener {
	final PayMoneyLoadTask task;

	PayCancelClickListener(PayMoneyLoadTask task) {
		this.task = task;
	}

	@Override
	public void onClick(View v) {
		task.activity.loadPage.setCurrentPage(0);
		task.activity.loadMoneyInfo();
	}
}

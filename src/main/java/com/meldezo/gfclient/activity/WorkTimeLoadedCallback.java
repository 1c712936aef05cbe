/*
 * Checks the loaded work times on the UI thread and then either builds the slot views or shows the
 * retry page.
 */
package com.meldezo.gfclient.activity;

class WorkTimeLoadedCallback implements Runnable {
	final WorkTimeLoadTask task;

	WorkTimeLoadedCallback(WorkTimeLoadTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		// Exactly five entries are required. A null list, or any other count such as four, shows
		// page 2 with retry.
		if (task.activity.workTimes != null && task.activity.workTimes.size() == 5) {
			task.activity.buildTimeSlots();
			task.activity.loadPage.setCurrentPage(-1);
		} else {
			task.activity.loadPage.setCurrentPage(2);
			task.activity.loadPage.setRetryAction(new WorkTimeRetryClickListener(this), null);
		}
	}
}

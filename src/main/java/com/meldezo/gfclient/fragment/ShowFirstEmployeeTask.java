/*
 * Runs on the UI thread after a non-empty first page. It selects the first employee and fills the
 * cover flow. It marks loading finished when the page is short, for example 3 of 5.
 */
package com.meldezo.gfclient.fragment;

class ShowFirstEmployeeTask implements Runnable {
	final LoadEmployeesTask task;

	ShowFirstEmployeeTask(LoadEmployeesTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.fragment.selectEmployee(task.fragment.employees.get(0));
		task.fragment.coverAdapter.setEmployees(task.fragment.employees);
		if (task.fragment.employees.size() < task.fragment.pageSize) {
			task.fragment.coverAdapter.markLoadFinished();
		}
	}
}

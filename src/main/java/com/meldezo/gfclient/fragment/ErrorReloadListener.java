/*
 * Click handler on the network-error page that runs the first employee load again through the
 * task's fragment.
 */
package com.meldezo.gfclient.fragment;

import android.view.View;

class ErrorReloadListener implements View.OnClickListener{
	final LoadEmployeesTask task;

	ErrorReloadListener(LoadEmployeesTask task) {
		this.task = task;
	}

	@Override
	public void onClick(View v) {
		task.fragment.loadEmployees();
	}

}

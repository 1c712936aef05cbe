/*
 * Fetches the first employee page for the fragment's tenant and switches the load page to content,
 * empty or error depending on the result. The result replaces fragment.employees directly, and a
 * non-empty list is handed to ShowFirstEmployeeTask on the UI thread.
 */
package com.meldezo.gfclient.fragment;

import com.meldezo.gfclient.domain.EmployeeInfo;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.Logger;

class LoadEmployeesTask implements Runnable{
	final EmployeeSelectFragment fragment;

	LoadEmployeesTask(EmployeeSelectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.employees = HttpApi.loadList(ApiUrls.getTenantEmployeeListUrl(fragment.tenant.getTid(), 1, fragment.pageSize),
				EmployeeInfo.class);
		// pageIndex is set to 2 even when the request fails, so loadMore always continues from
		// page 2.
		fragment.pageIndex = 2;
		if (fragment.employees != null) {
			if (fragment.employees.size() > 0) {
				Logger.debug("zyj", "eList:" + fragment.employees.size());

				AppUtils.runOnUiThread(new ShowFirstEmployeeTask(this));

				fragment.loadPage.setCurrentPage(-1);
				return;
			}else{
				// 没有技师
				fragment.loadPage.setCurrentPage(1);
				fragment.loadPage.setEmptyAction(new EmptyReloadListener(this), null, "技师还没有起床呢");
			}
		}else{
			// 联网出错
			fragment.loadPage.setCurrentPage(2);
			fragment.loadPage.setRetryAction(new ErrorReloadListener(this),null);
		}

		
	}
}

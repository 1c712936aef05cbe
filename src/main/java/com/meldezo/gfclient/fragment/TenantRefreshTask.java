/*
 * Fetches page 1 of nearby tenants for the fragment's position and city with its pageSize, then
 * hands the result to TenantUpdateTask on the UI thread, so a refresh always restarts from the
 * first page.
 */
package com.meldezo.gfclient.fragment;

import com.meldezo.gfclient.domain.Tenant;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.AppUtils;

import java.util.List;

class TenantRefreshTask implements Runnable {
	final HomeTenantFragment fragment;

	TenantRefreshTask(HomeTenantFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		// update nearby tenants
		String tenantsUrl = ApiUrls.getTenantListByPointUrl(fragment.longitude
				+ "," + fragment.latitude, String.valueOf(1), fragment.cityName,
				fragment.pageSize);
		final List<Tenant> loadedTenants = HttpApi.loadList(tenantsUrl,
				Tenant.class);

		// update ui
		AppUtils.runOnUiThread(new TenantUpdateTask(this, loadedTenants));
	}
}

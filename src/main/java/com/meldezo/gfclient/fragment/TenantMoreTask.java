package com.meldezo.gfclient.fragment;

import com.meldezo.gfclient.domain.Tenant;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.AppUtils;

import java.util.List;

class TenantMoreTask implements Runnable {
	final HomeTenantFragment fragment;

	TenantMoreTask(HomeTenantFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * nextPage is sent as the page number, with five tenants per page. It advances after each request
	 * unless the load failed (null), so a failed page is asked for again.
	 */
	public void run() {
		// update nearby tenants
		String moreTenantsUrl = ApiUrls.getTenantListByPointUrl(
				fragment.longitude + "," + fragment.latitude,
				String.valueOf(fragment.nextPage), fragment.cityName, "5");
		final List<Tenant> loadedTenants = HttpApi.loadList(moreTenantsUrl,
				Tenant.class);

		if (loadedTenants != null) {
			fragment.nextPage++;
		}
		// update ui
		AppUtils.runOnUiThread(new TenantMoreResultTask(this, loadedTenants));
	}
}

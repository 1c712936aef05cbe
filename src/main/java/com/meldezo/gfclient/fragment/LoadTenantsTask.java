/*
 * Background job that fetches the first page of five tenants near the fragment's stored position
 * and city into loadedTenants, then posts 20 to the data handler on a result or 10 on null.
 */
package com.meldezo.gfclient.fragment;

import com.meldezo.gfclient.domain.Tenant;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.Logger;

class LoadTenantsTask implements Runnable {
	final HomeTenantFragment fragment;

	LoadTenantsTask(HomeTenantFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.loadedTenants = HttpApi.<Tenant> loadList(
				ApiUrls.getTenantListByPointUrl(
						fragment.longitude + "," + fragment.latitude, String.valueOf(1), fragment.city, "5"),
				Tenant.class);
		Logger.log("zzz", "zzz:" + fragment.loadedTenants);
		if (fragment.loadedTenants != null) {
			fragment.dataHandler.obtainMessage(20).sendToTarget();
		} else {
			fragment.dataHandler.obtainMessage(10).sendToTarget();
		}
	}
}

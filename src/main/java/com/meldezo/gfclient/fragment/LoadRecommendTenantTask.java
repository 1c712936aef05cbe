/*
 * Loads recommended tenants for the fragment's longitude, latitude, user id and city on a worker
 * thread, keeps the first one in fragment.recommend, and reports to dataHandler with 20 on success
 * or 10 when the reply is null or empty, as one of the three messages LoadHandler counts.
 */
package com.meldezo.gfclient.fragment;

import com.meldezo.gfclient.domain.RecommendTenant;
import com.meldezo.gfclient.domain.UserInfo;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.Logger;

import java.util.List;

class LoadRecommendTenantTask implements Runnable {
	final HomeTenantFragment fragment;

	LoadRecommendTenantTask(HomeTenantFragment fragment) {
		this.fragment = fragment;
	}
	public void run() {
		// load recommended tenant
		String likeurl = ApiUrls.getRecShopUrl(
				fragment.longitude+ "," + fragment.latitude,
				UserInfo.getCurrentUserInfo().getUid(), fragment.city);
		List<RecommendTenant> recommendTenants = HttpApi.loadList(likeurl,
				RecommendTenant.class);
		if (recommendTenants != null) {
			if (recommendTenants.size() > 0) {				
				// Only the first element is kept; the rest of the list is dropped.
				fragment.recommend = recommendTenants.get(0);
				Logger.log("load", "getRecommendTenantUrl 1");
				// 20: success
				fragment.dataHandler.obtainMessage(20).sendToTarget();
			} else {				
				Logger.log("load", "getRecommendTenantUrl 2");
				// 10: failure
				fragment.dataHandler.obtainMessage(10).sendToTarget();
			}
		} else {
			Logger.log("load", "getRecommendTenantUrl 2");			 
			fragment.dataHandler.obtainMessage(10).sendToTarget();
		}
	}
}

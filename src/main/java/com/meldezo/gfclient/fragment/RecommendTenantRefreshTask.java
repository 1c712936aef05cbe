/*
 * Re-fetches recommended tenants during a refresh and stages the first one in pendingRecommend,
 * posting 100 to refreshHandler; when the reply is null or empty it restages the current recommend
 * and posts -100.
 */
package com.meldezo.gfclient.fragment;

import com.meldezo.gfclient.domain.RecommendTenant;
import com.meldezo.gfclient.domain.UserInfo;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;

import java.util.List;

class RecommendTenantRefreshTask implements Runnable {
	final HomeTenantFragment fragment;

	RecommendTenantRefreshTask(HomeTenantFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		// reload recommended tenant
		String likeurl = ApiUrls.getRecShopUrl(
				fragment.longitude+ "," + fragment.latitude,
				UserInfo.getCurrentUserInfo().getUid(), fragment.city);
		List<RecommendTenant> recommendTenants = HttpApi.loadList(likeurl,
				RecommendTenant.class);
		if (recommendTenants != null) {
			if (recommendTenants.size() > 0) {
				fragment.pendingRecommend = recommendTenants.get(0);
				// firstLoad is static, shared by every HomeTenantFragment, and is set only when a
				// new recommendation arrives.
				HomeTenantFragment.firstLoad = true;

				fragment.refreshHandler.obtainMessage(100).sendToTarget();
			} else {
				fragment.pendingRecommend = fragment.recommend;
				fragment.refreshHandler.obtainMessage(-100).sendToTarget();
			}
		} else {
			fragment.pendingRecommend = fragment.recommend;
			 fragment.refreshHandler.obtainMessage(-100).sendToTarget();

		}
	}
}

/*
 * Fetches the ad list and stages it in the fragment's pendingAds, restaging the ads already loaded
 * when the reply is empty or null, then posts 100 to refreshHandler if a list came back or -100 if
 * it was null.
 */
package com.meldezo.gfclient.fragment;

import com.meldezo.gfclient.domain.AdBean;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;

import java.util.List;

class AdRefreshTask implements Runnable {
	final HomeTenantFragment fragment;

	AdRefreshTask(HomeTenantFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		// update ads
		List<AdBean> loadedAds = HttpApi.loadList(ApiUrls.getAdListUrl(),
				AdBean.class);
		fragment.pendingAds.clear();
		if (loadedAds != null) {
			if (loadedAds.size() > 0) {
				fragment.pendingAds.addAll(loadedAds);
				fragment.adView = null;
			} else {
				// An empty list still counts as a reply, so the old ads are restaged and the
				// handler still gets 100.
				fragment.pendingAds.addAll(fragment.loadedAds);
			}

			fragment.refreshHandler.obtainMessage(100).sendToTarget();

		} else {
			fragment.pendingAds.addAll(fragment.loadedAds);

			fragment.refreshHandler.obtainMessage(-100).sendToTarget();

		}
	}
}

/*
 * Background job that fetches the ad list into the fragment's loadedAds and reports to its data
 * handler: message 20 when a list came back, 10 when the result is null.
 */
package com.meldezo.gfclient.fragment;

import com.meldezo.gfclient.domain.AdBean;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.Logger;

class LoadAdsTask implements Runnable {

	final HomeTenantFragment fragment;

	LoadAdsTask(HomeTenantFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.loadedAds = HttpApi.<AdBean> loadList(ApiUrls.getAdListUrl(),
				AdBean.class);
		Logger.log("zzz", "zzz:adBeans" + fragment.loadedAds);

		if (fragment.loadedAds != null) {
			fragment.dataHandler.obtainMessage(20).sendToTarget();
			Logger.log("load", "getHomeAdtUrl 1");
		} else {
			fragment.dataHandler.obtainMessage(10).sendToTarget();
			Logger.log("load", "getHomeAdtUrl 2");
		}
	}

}

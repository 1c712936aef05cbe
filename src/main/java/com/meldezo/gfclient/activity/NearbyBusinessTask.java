/*
 * Loads the businesses in the map area bounded by from and to for activity.city, also sending
 * activity.currentLatLng with the request. It adds one marker per result through
 * MapActivity.showMarker.
 */
package com.meldezo.gfclient.activity;

import com.amap.api.maps.model.LatLng;
import com.meldezo.gfclient.domain.BusinessInfo;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.AppUtils;

import java.util.List;

class NearbyBusinessTask implements Runnable {

	private final LatLng to;

	final MapActivity activity;

	private final LatLng from;

	NearbyBusinessTask(final MapActivity activity, final LatLng from, final LatLng to) {
		this.activity = activity;
		this.from = from;
		this.to = to;
	}

	public void run() {
		final String url = ApiUrls.getTenantListByRangeUrl(activity.city, activity.currentLatLng, from, to);
		final List<BusinessInfo> businessInfos = HttpApi.loadList(url, BusinessInfo.class);
		// A null list means the request failed, and an empty list means the area has no
		// businesses. Each case gets its own toast, and neither adds markers.
		if (businessInfos != null) {
			if (businessInfos.size() > 0) {
				for (final BusinessInfo info : businessInfos) {
					activity.showMarker(info);
				}
			} else {
				AppUtils.showToast("附近没有商家");
			}
		} else {
			AppUtils.showToast("获取数据失败");
		}
	}

}

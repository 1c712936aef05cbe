/*
 * Click listener for a map marker's info window. It opens the tenant screen for the business tied
 * to that marker.
 */
package com.meldezo.gfclient.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.amap.api.maps.model.Marker;
import com.meldezo.gfclient.domain.BusinessInfo;
import com.meldezo.gfclient.domain.Tenant;
import com.meldezo.gfclient.util.AppUtils;

class MarkerClickListener implements OnClickListener {

	final MapActivity activity;

	private BusinessInfo business;

	public MarkerClickListener(final MapActivity activity, final Marker marker) {
		this.activity = activity;
		// The business is looked up once, when the listener is built, from the activity's
		// marker-to-business table.
		business = activity.markerInfos.get(marker);
	}

	public void onClick(final View view) {
		final Tenant tenant = new Tenant();
		// BusinessInfo and Tenant are separate types, so the matching fields are copied into a
		// fresh Tenant before it is launched.
		AppUtils.copyFields(business, tenant);
		TenantActivity.launchTenant(activity, tenant);
	}

}

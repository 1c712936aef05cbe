/*
 * Starts SubmitOrderActivity for the item at the row position captured when the row was bound,
 * together with the tenant of the hosting TenantActivity.
 */
package com.meldezo.gfclient.fragment;

import android.view.View;

import com.meldezo.gfclient.activity.SubmitOrderActivity;
import com.meldezo.gfclient.activity.TenantActivity;
import com.meldezo.gfclient.domain.Tenant;
import com.meldezo.gfclient.domain.TenantItem;
import com.meldezo.gfclient.util.Logger;

class OrderClickListener implements View.OnClickListener {
	final TenantItemFragment fragment;
	private final int position;

	OrderClickListener(TenantItemFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		TenantActivity activity = (TenantActivity)fragment.getActivity();
		// Unlike ItemClickListener, this position is used directly as the index, with no offset of
		// one.
		TenantItem tenantItem = fragment.getItems().get(position);
		Tenant tenant = ((TenantActivity) fragment.getActivity()).getTenant();
		Logger.debug("zzz", tenant + ".." + tenantItem);
		SubmitOrderActivity.launchWithItem(activity,  tenant, tenantItem);
	}
}

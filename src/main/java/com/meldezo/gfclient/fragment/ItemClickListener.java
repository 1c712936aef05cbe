/*
 * Starts TenantItemInfoActivity for a tapped row, passing the item and the tenant of the hosting
 * TenantActivity, then applies a custom transition.
 */
package com.meldezo.gfclient.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.activity.TenantActivity;
import com.meldezo.gfclient.activity.TenantItemInfoActivity;
import com.meldezo.gfclient.domain.Tenant;
import com.meldezo.gfclient.domain.TenantItem;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final TenantItemFragment fragment;
	
	ItemClickListener(TenantItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position is shifted down by one before indexing, so a tap at position 3 opens items
		// index 2; positions beyond the items are ignored.
		if (position-1 < fragment.getItems().size()) {
			TenantItem item = fragment.getItems().get(position-1);
			Tenant tenant = ((TenantActivity) fragment.getActivity()).getTenant();
			TenantItemInfoActivity.start(fragment.getActivity(), tenant, item);
			fragment.getActivity().overridePendingTransition(R.anim.transout_product, R.anim.transfromright_product);
		}
	}
}

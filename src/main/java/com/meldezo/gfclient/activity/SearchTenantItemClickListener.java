/*
 * Opens TenantActivity for a tapped search result, passing the tenant's id, latitude and longitude
 * as separate extras and also the whole Tenant object under the key "tenant".
 */
package com.meldezo.gfclient.activity;

import android.content.Intent;
import android.view.View;

import com.meldezo.gfclient.domain.Tenant;

class SearchTenantItemClickListener implements View.OnClickListener {
    final SearchTenantResultAdapter adapter;
    private final Tenant tenant;

    SearchTenantItemClickListener(SearchTenantResultAdapter adapter, Tenant tenant) {
        super();
        this.adapter = adapter;
        this.tenant = tenant;
    }

    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, TenantActivity.class);
        intent.putExtra("INTENT_TID", tenant.getTid());
        intent.putExtra("INTENT_LATITUDE", tenant.getTlatitude());
        intent.putExtra("INTENT_LONGITUDE", tenant.getTlongitude());
        // This putExtra overload compiles only because Tenant is Serializable or Parcelable.
        intent.putExtra("tenant",tenant);
        adapter.activity.startActivity(intent);
    }
}

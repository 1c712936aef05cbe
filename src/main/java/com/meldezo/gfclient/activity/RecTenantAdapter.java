/*
 * Binds the recommended-tenant list to rows of the activity_setrec_item layout for
 * SetRecTenantActivity. Each row keeps its four child views in a RecTenantViewHolder stored as the
 * row's tag, so a recycled row skips the findViewById lookups. Logos are loaded through the
 * activity's imageLoader, and the text fields are filled from the tenant at the row's position.
 */
package com.meldezo.gfclient.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.domain.RecommendTenant;
import com.meldezo.gfclient.ui.widget.CircularImageView;
import com.meldezo.gfclient.util.ParamUtils;

import java.util.List;

class RecTenantAdapter extends BaseAdapter {
    final SetRecTenantActivity activity;
    /**
     * Held by reference, so changes made to this list show only after the adapter is told the data
     * changed.
     */
    private List<RecommendTenant> tenants;

    public RecTenantAdapter(SetRecTenantActivity activity, List<RecommendTenant> tenants) {
        super();
        this.activity = activity;
        this.tenants = tenants;
    }


    public View getView(int position, View view, ViewGroup viewgroup) {
        RecTenantViewHolder holder;
        View row = view;
        // A null view means there is no row to recycle, so one is inflated and given a new holder
        // as its tag; a recycled row already carries the holder this branch set.
        if (view == null) {
            RecTenantViewHolder newHolder = new RecTenantViewHolder(activity);
            row = View.inflate(activity, R.layout.activity_setrec_item, null);
            newHolder.logo = ((CircularImageView) (row.findViewById(R.id.store_imageView)));
            newHolder.address = (TextView) row.findViewById(R.id.tv_tenant_adress_item);
            newHolder.name = (TextView) row.findViewById(R.id.tv_tenant_name_item);
            newHolder.distance = (TextView) row.findViewById(R.id.tv_tenant_distance);
            row.setTag(newHolder);
        }
        holder = (RecTenantViewHolder) row.getTag();
        activity.imageLoader.display(holder.logo, tenants.get(position).getTlogo());
        holder.address.setText(tenants.get(position).getTaddress());
        holder.distance.setText(ParamUtils.formatDistance(tenants.get(position).getDistance()));
        holder.name.setText(tenants.get(position).getTname());
        return row;
    }

    @Override
    public int getCount() {
        return tenants.size();
    }

    @Override
    public Object getItem(int i) {
        return tenants.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not stay with a tenant when the list changes.
        return i;
    }
}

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

/**
 * This reads the list passed in, not activity.tenants; getItem returns the tenant and getItemId
 * returns the position.
 */
class RecTenantAdapter extends BaseAdapter {
    final SetRecTenantActivity activity;
    private List<RecommendTenant> tenants;

    public RecTenantAdapter(SetRecTenantActivity activity, List<RecommendTenant> tenants) {
        super();
        this.activity = activity;
        // The list is kept by reference, so changes to it appear after notifyDataSetChanged.
        this.tenants = tenants;
    }


    public View getView(int position, View view, ViewGroup viewgroup) {
        RecTenantViewHolder viewholder;
        View view2 = view;
        // Only new rows build a holder; the tag is read back for both new and recycled rows.
        if (view == null) {
            RecTenantViewHolder viewholder1 = new RecTenantViewHolder(activity);
            view2 = View.inflate(activity, R.layout.activity_setrec_item, null);
            viewholder1.logo = ((CircularImageView) (view2.findViewById(R.id.store_imageView)));
            viewholder1.address = (TextView) view2.findViewById(R.id.tv_tenant_adress_item);
            viewholder1.name = (TextView) view2.findViewById(R.id.tv_tenant_name_item);
            viewholder1.distance = (TextView) view2.findViewById(R.id.tv_tenant_distance);
            view2.setTag(viewholder1);
        }
        viewholder = (RecTenantViewHolder) view2.getTag();
        // Every field is rebound on each call, so a recycled row keeps nothing from its previous
        // position.
        activity.imageLoader.display(viewholder.logo, tenants.get(position).getTlogo());
        viewholder.address.setText(tenants.get(position).getTaddress());
        viewholder.distance.setText(ParamUtils.formatDistance(tenants.get(position).getDistance()));
        viewholder.name.setText(tenants.get(position).getTname());
        return view2;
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
        return i;
    }
}

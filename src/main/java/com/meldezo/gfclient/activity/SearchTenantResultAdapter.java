/*
 * Renders SearchTenantActivity's tenant results as home_item rows. Rows are recycled, with a
 * TenantViewHolder kept as the view's tag. On each bind the tenant's fields are formatted into the
 * row, its logo is loaded through the activity's imageLoader, and a click listener on the row root
 * is set to open that tenant.
 */
package com.meldezo.gfclient.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.domain.Tenant;
import com.meldezo.gfclient.ui.widget.CircularImageView;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.ParamUtils;
import com.meldezo.gfclient.util.StarRatingHelper;
import com.meldezo.gfclient.viewholder.TenantViewHolder;

class SearchTenantResultAdapter extends BaseAdapter {
	final SearchTenantActivity activity;

	SearchTenantResultAdapter(SearchTenantActivity activity) {
		super();
		this.activity = activity;
	}

	public int getCount() {
		return activity.tenants.size();
	}

	/**
	 * Both return placeholders; getView looks up its tenant in activity.tenants by position.
	 */
	public Object getItem(int i) {
		return null;
	}

	public long getItemId(int i) {
		return 0L;
	}

	public View getView(int i, View view, ViewGroup viewgroup) {
		TenantViewHolder viewHolder = null;
		if (view != null)
			viewHolder = (TenantViewHolder) view.getTag();
		else {
			view = View.inflate(AppUtils.getAppContext(), R.layout.home_item, null);
			viewHolder = new TenantViewHolder();
			viewHolder.root = view;
			viewHolder.name = (TextView) view.findViewById(R.id.tv_tenant_name);
			viewHolder.bookNum = (TextView) view.findViewById(R.id.tv_level);
			viewHolder.distance = (TextView) view.findViewById(R.id.tv_distance);
			viewHolder.minPrice = (TextView) view
					.findViewById(R.id.tv_minimum_charge_item);
			viewHolder.starContainer = (LinearLayout) view
					.findViewById(R.id.ll_star_container);
			viewHolder.commentNum = (TextView) view
					.findViewById(R.id.tv_star_number_item);
			viewHolder.estimatedTime = (TextView) view
					.findViewById(R.id.tv_estimated_time);
			viewHolder.logo = (CircularImageView) view
					.findViewById(R.id.iv_recommend_tenant);
			view.setTag(viewHolder);
		}
		Tenant tenant = activity.tenants.get(i);
		viewHolder.name.setText(tenant.getTname());
		
        // A null book number is shown as "0"; any other value is shown as given.
        if(tenant.getTbooknum() != "0" && tenant.getTbooknum() != null){
        	viewHolder.bookNum.setText(tenant.getTbooknum());
        } else {
        	viewHolder.bookNum.setText("0");
        }
        viewHolder.distance.setText(ParamUtils.formatDistance(tenant.getDistance()));
		// parseDouble throws on a null or non-numeric minimum price, which fails this bind. The
		// cast truncates rather than rounds, e.g. "88.9" is shown as 88 after the fixed prefix
		// character.
		double d = Double.parseDouble(tenant.getTminprice());
		viewHolder.minPrice.setText("\u00a5" + (int)d);
        // A missing star level is shown as a rating of 0; a non-numeric one makes parseFloat
        // throw.
        if(tenant.getTstartlevel() == null) {
            StarRatingHelper.setStarRating(viewHolder.starContainer, Float.parseFloat("0"));
        } else {
            StarRatingHelper.setStarRating(viewHolder.starContainer, Float.parseFloat(tenant.getTstartlevel()));
        }
        viewHolder.commentNum.setText("(" + tenant.getTcommnum() + ")");
        viewHolder.estimatedTime.setText(ParamUtils.formatDuration(tenant.getEstimatedtime()));
        activity.imageLoader.display(viewHolder.logo, tenant.getTlogo());
        // Set again on every bind, so a recycled row opens the tenant it is showing now.
        viewHolder.root.setOnClickListener(new SearchTenantItemClickListener(this,tenant));
		return view;
	}
}

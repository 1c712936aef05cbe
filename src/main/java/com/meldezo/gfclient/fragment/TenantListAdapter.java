/*
 * Feeds the home list a mixed set of rows: a banner ad row, an optional recommended-tenant row, a
 * title row and one row per tenant. The static HomeTenantFragment.loadFromNetwork flag decides
 * whether the recommended row exists. That flag therefore sets the view-type count, which is also
 * the offset between list positions and tenant indexes. The banner row is cached in the fragment's
 * adView and the other header rows in this adapter, while tenant rows are recycled through
 * TenantViewHolder. Clicks on a tenant row or the recommended row open TenantActivity with a
 * Tenant extra.
 */
package com.meldezo.gfclient.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.activity.TenantActivity;
import com.meldezo.gfclient.domain.Tenant;
import com.meldezo.gfclient.ui.widget.BannerView;
import com.meldezo.gfclient.ui.widget.CircularImageView;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.Logger;
import com.meldezo.gfclient.util.ParamUtils;
import com.meldezo.gfclient.util.StarRatingHelper;
import com.meldezo.gfclient.viewholder.TenantDetailViewHolder;
import com.meldezo.gfclient.viewholder.TenantViewHolder;

class TenantListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
	/**
	 * The owning fragment supplies the tenant list, ads, recommended tenant, screen metrics and
	 * image loader.
	 */
	final HomeTenantFragment fragment;
	// 标题项的View
	private View titleView = null;
	// 置顶商家详情项的View
	private View tenantView = null;

	TenantListAdapter(HomeTenantFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getViewTypeCount() {
		// Four types with the recommended row (ad, title, tenant, recommended) and three without
		// it.
		if (HomeTenantFragment.loadFromNetwork) {
			// 有置顶商家
			return 4;
		} else {
			// 无置顶商家
			return 3;
		}
	}

	@Override
	public int getItemViewType(int position) {
		// With the recommended row, position 0 is the ad, 1 the recommended tenant, 2 the title,
		// and tenants start at 3; without it, 0 is the ad, 1 the title, and tenants start at 2.
		if (HomeTenantFragment.loadFromNetwork) {
			// 有置顶商家
			switch (position) {
			case 0:
				// 广告栏
				return 0;

			case 1:
				return 3;
			case 2:
				// 标题栏
				return 1;
			default:
				// 普通商家项
				return 2;
			}
		} else {
			// 无置顶商家
			switch (position) {
			case 0:
				// 广告栏
				return 0;
			case 1:
				// 标题栏
				return 1;
			default:
				// 普通商家项
				return 2;
			}
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 在不同的条件下返回不同的View
		View itemView = null;
		int type = getItemViewType(position);
		Logger.debug("aaa", "itemViewType:" + type);
		switch (type) {
		case 0:
			// Banner广告栏
			itemView = getRollViewPager();
			break;

		case 1:
			// 标题视图
			itemView = getTitleView();
			break;

		case 2:
			// 正常商家列表视图
			TenantViewHolder holder = null;
			// A recycled view is reused only when its tag is a TenantViewHolder, because the
			// header views carry other holder types.
			if (convertView != null && convertView.getTag() instanceof TenantViewHolder) {
				holder = (TenantViewHolder) convertView.getTag();
				itemView = convertView;
			}

			if (holder == null) {
				itemView = View.inflate(AppUtils.getAppContext(), R.layout.list_item_tenant, null);
				holder = new TenantViewHolder();
				initHolder(holder, itemView);
				itemView.setTag(holder);
			}

			// Maps a list position to a tenant index by subtracting the header count: with 4 view
			// types, position 3 gives index 0; with 3 types, position 2 gives index 0.
			Tenant tenant = fragment.tenants.get(position - getViewTypeCount() + 1);
			bindTenant(holder, tenant);
			break;
		case 3:
			itemView = getTenantView();
			break;
		}
		return itemView;
	}

	private View getRollViewPager() {
		Logger.debug("aaa", "getRollViewPager");
		// Built only once per fragment adView; later calls return the cached view, so the ads
		// shown are the ones loaded when it was first built.
		if (fragment.adView == null) {
			// 第一次加载,进行实例化头部视图
			fragment.adView = View.inflate(AppUtils.getAppContext(), R.layout.list_item_ad, null);
			RollViewHolder holder = new RollViewHolder();
			holder.rollContainer = (LinearLayout) fragment.adView.findViewById(R.id.container_ad);
			fragment.adView.setTag(holder);

			holder.rollContainer.setVisibility(View.VISIBLE);

			Logger.debug("poker", "adbeans:" + fragment.loadedAds.size() + "****" + fragment.loadedAds);
			BannerView bannerView = new BannerView(fragment.getActivity(), fragment.loadedAds, new AdClickListener(this));

			ViewGroup.LayoutParams params = holder.rollContainer.getLayoutParams();
			// The banner height is a fraction of the screen height, for example 1340 px / 6.7 =
			// 200 px.
			params.height = (int) (fragment.metrics.heightPixels / 6.7D);
			// 轮播条
			holder.rollContainer.removeAllViews();
			holder.rollContainer.addView(bannerView.getView(), ViewGroup.LayoutParams.MATCH_PARENT, params.height);

		}
		return fragment.adView;
	}

	@Override
	public int getCount() {
		// One row per tenant plus the header rows, which number one less than the view types; for
		// example, 10 tenants with 4 types give 13 rows.
		return fragment.tenants.size() + getViewTypeCount() - 1;
	}

	@Override
	public Object getItem(int position) {
		// No item objects are exposed; rows are bound directly from the fragment's fields.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Looks up each child of a tenant row once so that bindTenant can set them on every reuse.
	 */
	public void initHolder(TenantViewHolder holder, View itemView) {
		holder.nameText = (TextView) itemView.findViewById(R.id.last_visit_hint);
		holder.bookNumText = (TextView) itemView.findViewById(R.id.tenant_booknum);
		holder.distanceText = (TextView) itemView.findViewById(R.id.tenant_distance);
		holder.priceText = (TextView) itemView.findViewById(R.id.price);
		holder.logoImage = (CircularImageView) itemView.findViewById(R.id.last_visit_logo);
		holder.starBar = (LinearLayout) itemView.findViewById(R.id.star_bar);
		holder.commentNumText = (TextView) itemView.findViewById(R.id.comment_number);
		holder.arriveTimeText = (TextView) itemView.findViewById(R.id.arrive_time);
		holder.itemView = itemView;
	}

	/**
	 * Sets every field of a tenant row from the tenant; distance and arrival time go through
	 * ParamUtils formatting.
	 */
	public void bindTenant(TenantViewHolder holder, Tenant tenant) {
		holder.nameText.setText(tenant.getTname());
		holder.bookNumText.setText(tenant.getTbooknum());
		holder.distanceText.setText(ParamUtils.formatDistance(tenant.getDistance()));
		// A null or non-numeric minimum price throws here. A valid price is shown after the 0xA5
		// character, truncated to an int, so 88.9 becomes 88.
		double minPrice = Double.parseDouble(tenant.getTminprice());
		holder.priceText.setText(String.valueOf((char) 0xA5) + (int) (minPrice));

		// A missing star level shows zero stars; a level that is present must parse as a float.
		if (tenant.getTstartlevel() == null) {
			StarRatingHelper.setStarRating(holder.starBar, Float.parseFloat("0"));
		} else {
			StarRatingHelper.setStarRating(holder.starBar, Float.parseFloat(tenant.getTstartlevel()));
		}

		holder.commentNumText.setText("(" + tenant.getTcommnum() + ")");
		holder.arriveTimeText.setText(ParamUtils.formatDuration(tenant.getEstimatedtime()));
		fragment.bitmapUtils.display(holder.logoImage, tenant.getTlogo());
	}

	/**
	 * 获取标题View
	 */
	private View getTitleView() {
		TitleViewHolder holder = null;
		// The title row is inflated once and reused for the title position.
		if (titleView == null) {
			titleView = View.inflate(AppUtils.getAppContext(), R.layout.list_item_tenant_title, null);
			holder = new TitleViewHolder();
			holder.titleText = (TextView) titleView.findViewById(R.id.tv_title);
			titleView.setTag(holder);
		}
		return titleView;
	}

	private View getTenantView() {
		TenantDetailViewHolder holder = null;
		// The recommended-tenant row is built once; later calls take the holder from the cached
		// view's tag and bind the data again.
		if (tenantView == null) {
			tenantView = View.inflate(AppUtils.getAppContext(), R.layout.list_item_tenant_detail, null);
			holder = new TenantDetailViewHolder();
			holder.backgroundImage = (ImageView) tenantView.findViewById(R.id.tdetail_tbg);
			holder.logoImage = (CircularImageView) tenantView.findViewById(R.id.tdetail_tlogo);
			holder.nameText = (TextView) tenantView.findViewById(R.id.tdetail_tname);
			holder.starBar = (LinearLayout) tenantView.findViewById(R.id.star_bar);
			holder.commentNumText = (TextView) tenantView.findViewById(R.id.tdetail_commentnum);
			holder.bookNumText = (TextView) tenantView.findViewById(R.id.tdetail_booknum);
			holder.freeRoomText = (TextView) tenantView.findViewById(R.id.tdetail_rfree);
			holder.roomNumText = (TextView) tenantView.findViewById(R.id.tdetail_roomnum);
			holder.distanceText = (TextView) tenantView.findViewById(R.id.tdetail_distance);
			holder.arriveTimeText = (TextView) tenantView.findViewById(R.id.tdetail_arrivetime);
			holder.availEmployeeText = (TextView) tenantView.findViewById(R.id.tdetail_eavail);
			holder.employeeNumText = (TextView) tenantView.findViewById(R.id.tdetail_tenumber);
			holder.serviceItemText = (TextView) tenantView.findViewById(R.id.tdetail_tsitem);
			holder.minPriceText = (TextView) tenantView.findViewById(R.id.tdetail_tminprice);

			tenantView.setTag(holder);
		} else {
			// 从缓存中获取
			holder = (TenantDetailViewHolder) tenantView.getTag();
		}

		// The static firstLoad flag is cleared on first use, so a random background is picked once
		// rather than on every bind.
		if (HomeTenantFragment.firstLoad) {
			HomeTenantFragment.firstLoad = false;
			holder.backgroundImage.setImageResource(fragment.recommendBackgrounds[fragment.random.nextInt(fragment.recommendBackgrounds.length)]);
		}

		// Any exception while binding, such as from a null recommended tenant, is printed and
		// leaves the row partly filled.
		try {
			fragment.bitmapUtils.display(holder.logoImage, fragment.recommend.getTlogo());
			StarRatingHelper.setStarRating(holder.starBar, ParamUtils.parseFloatOrDefault(fragment.recommend.getTstartlevel(), 1.0f));
			Logger.debug("poker", "....." + fragment.recommend);
			holder.nameText.setText(ParamUtils.nullToEmpty(fragment.recommend.getTname()));
			holder.commentNumText.setText("(" + ParamUtils.nullToEmpty(fragment.recommend.getTcommnum()) + ")");
			holder.bookNumText.setText(ParamUtils.nullToEmpty(fragment.recommend.getTbooknum()));
			holder.freeRoomText.setText(ParamUtils.nullToEmpty(ParamUtils.padNumber(fragment.recommend.getRfree())));
			holder.roomNumText.setText(ParamUtils.nullToEmpty(ParamUtils.padNumber(fragment.recommend.getRoomnum())));
			holder.distanceText.setText(ParamUtils.nullToEmpty(ParamUtils.formatDistance(fragment.recommend.getDistance())));
			holder.arriveTimeText.setText("预计" + ParamUtils.formatDuration(fragment.recommend.getEstimatedtime()) + "到达");
			holder.availEmployeeText.setText(ParamUtils.padNumber(fragment.recommend.getEavail()));
			holder.employeeNumText.setText(ParamUtils.padNumber(fragment.recommend.getEmployeenum()));
			// A null or empty service list shows a fixed placeholder text.
			if (fragment.recommend.getTsitem() != null && !fragment.recommend.getTsitem().equals("")) {
				holder.serviceItemText.setText(fragment.recommend.getTsitem());
			} else {
				holder.serviceItemText.setText("暂无");
			}
			holder.minPriceText.setText(String.valueOf((char) 0xA5) + ParamUtils.parseIntOrDefault(fragment.recommend.getTminprice(), 0));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return tenantView;

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The type is taken for position - 1, so click positions run one ahead of getView
		// positions; with 4 view types, click position 4 is type 2 and opens tenant 4 - 4 = 0.
		int type = getItemViewType(position - 1);
		Logger.debug("zyj", "onItemClick:type:" + type + "..position:" + position);

		Intent intent = null;
		Tenant tenant = null;
		switch (type) {
		case 2:
			intent = new Intent(fragment.getActivity(), TenantActivity.class);
			tenant = fragment.tenants.get(position - getViewTypeCount());
			intent.putExtra("tenant", tenant);
			fragment.startActivity(intent);
			AppUtils.applySlideInTransition(fragment.getActivity());
			break;

		case 3:
			intent = new Intent(fragment.getActivity(), TenantActivity.class);
			// Copies only these fields of the recommended tenant into a new Tenant for the extra;
			// the other Tenant fields keep their defaults.
			tenant = new Tenant();
			tenant.setTcommnum(fragment.recommend.getTcommnum());
			tenant.setDistance(fragment.recommend.getDistance());
			tenant.setTid(fragment.recommend.getTid());
			tenant.setTlogo(fragment.recommend.getTlogo());
			tenant.setTminprice(fragment.recommend.getTminprice());
			tenant.setTname(fragment.recommend.getTname());
			tenant.setEstimatedtime(fragment.recommend.getEstimatedtime());
			tenant.setTbooknum(fragment.recommend.getTbooknum());
			tenant.setTstartlevel(fragment.recommend.getTstartlevel());
			intent.putExtra("tenant", tenant);
			fragment.startActivity(intent);
			AppUtils.applySlideInTransition(fragment.getActivity());
			break;

		// Clicks on the ad row and the title row do nothing here.
		default:
			break;
		}
	}

}

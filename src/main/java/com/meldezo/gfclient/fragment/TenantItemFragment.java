/*
 * Lists a tenant's items ten at a time. initialize reads the tenant id from the hosting
 * TenantActivity and wires row taps to ItemClickListener. Both first-page loads fetch page 1 and
 * reset pageIndex, and loadNextPage fetches pageIndex. getItemView binds each row and gives its
 * click area an OrderClickListener.
 */
package com.meldezo.gfclient.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.activity.TenantActivity;
import com.meldezo.gfclient.domain.Tenant;
import com.meldezo.gfclient.domain.TenantItem;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.AppUtils;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class TenantItemFragment extends BaseListFragment<TenantItem> {

	private String tenantId;
	private Tenant tenant;

	/**
	 * A single holder field is shared by every getItemView call and holds only the row currently
	 * being bound.
	 */
	private ItemViewHolder holder;
	private int pageSize = 10;
	/**
	 * The next page to request. Page 1 comes from the first-page loads, so they reset this to 2:
	 * after page 1, next pages 2 and 3 leave it at 4.
	 */
	private int pageIndex = 2;

	@Override
	protected void initialize() {
		tenant = ((TenantActivity) getActivity()).getTenant();
		tenantId = tenant.getTid();
		getListView().setOnItemClickListener(new ItemClickListener(this));
	}
	
	@Override
	protected List<TenantItem> loadFirstPage() {
		List<TenantItem> items = HttpApi.loadList(ApiUrls.getTenantItemUrl(tenantId, 1, pageSize), TenantItem.class);
		pageIndex = 2;
		return items;
	}
	
	@Override
	protected List<TenantItem> reloadFirstPage() {
		List<TenantItem> items = HttpApi.loadList(ApiUrls.getTenantItemUrl(tenantId, 1, pageSize), TenantItem.class);
		pageIndex = 2;
		return items;
	}

	@Override
	protected List<TenantItem> loadNextPage() {
		List<TenantItem> items = HttpApi.loadList(ApiUrls.getTenantItemUrl(tenantId, pageIndex, pageSize), TenantItem.class);
		// Incremented unless the fetch failed (null), so a failed page is fetched again; an empty
		// list still advances it.
		if (items != null) {
			pageIndex ++;
		}
		return items;
	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled. A new view looks up its children once and stores them as its tag, and
		// a reused view gets them back from the tag.
		if (convertView == null) {
			convertView = View.inflate(AppUtils.getAppContext(), R.layout.list_item_tenant, null);
			holder = new ItemViewHolder();
			holder.titleText = (TextView) convertView.findViewById(R.id.name_badge);
			holder.imageView = (ImageView) convertView.findViewById(R.id.item_photo);
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.durationText = (TextView) convertView.findViewById(R.id.duration);
			holder.priceText = (TextView) convertView.findViewById(R.id.price);
			holder.clickArea =  (ViewGroup) convertView.findViewById(R.id.click_area);

			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		// A new BitmapUtils is built per bound row and shows default_item_avatar until the image
		// arrives.
		BitmapUtils bitmapUtils = new BitmapUtils(AppUtils.getAppContext());
		bitmapUtils.configDefaultImageLoadAnimation(AnimationUtils.loadAnimation(AppUtils.getAppContext(), R.anim.fade_in));
		bitmapUtils.configDefaultImage(R.drawable.default_item_avatar);
		bitmapUtils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
		bitmapUtils.display(holder.imageView, getItems().get(position).getIimgs());
		holder.nameText.setText(getItems().get(position).getIname());
		holder.durationText.setText(getItems().get(position).getIduration()+"分钟");
		// The price string is parsed and truncated toward zero, so "59.9" shows as ¥59. A price
		// that is not a number makes parseDouble throw.
		double dprice = Double.parseDouble(getItems().get(position).getIprice());
		int iprice = (int) dprice;
		holder.priceText.setText(String.valueOf('\u00a5') +iprice);
		// Each bind creates a new listener that captures this row's position, replacing the one
		// from the row's earlier use.
		holder.clickArea.setOnClickListener(new OrderClickListener(this, position));
		return convertView;
	}

	@Override
	protected String getEmptyTitle() {
		return null;
	}

	@Override
	protected String getEmptyHint() {
		return AppUtils.getString(R.string.category_empty);
	}
}

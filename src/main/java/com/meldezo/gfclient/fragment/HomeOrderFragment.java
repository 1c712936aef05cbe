/*
 * Shows the current user's orders as a paged list on top of BaseListFragment. initialize registers
 * a receiver for "ORDERS_CHANGE_ACTION" and sets up the image loader, the load hooks fetch
 * pageSize orders per page from the home-order URL, and getItemView binds each order into a
 * recycled row. currentPage holds the next page to ask for: both first-page loads set it to 2 and
 * loadNextPage advances it after each non-null result. The receiver only sets a flag, and onResume
 * clears that flag and refreshes, so a broadcast that arrives while the fragment is paused is
 * handled at the next resume.
 */
package com.meldezo.gfclient.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.domain.UserInfo;
import com.meldezo.gfclient.domain.UserOrder;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.Logger;
import com.meldezo.gfclient.util.PokerLog;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class HomeOrderFragment extends BaseListFragment<UserOrder> {

	/**
	 * 当前页数
	 */
	private int currentPage = 1;
	/**
	 * Set in initialize, which BaseListFragment calls before loadData, so every page URL is built
	 * with the user id read at that point.
	 */
	private String userId;

	// 订单接受receiver
	private OrdersChangeReceiver ordersReceiver;

	// 图片加载
	private BitmapUtils imageLoader;

	// 每页条数
	protected int pageSize = 10;

	@Override
	protected void initialize() {
		ShareSDK.initSDK(getActivity());
		// 实例化
		ordersReceiver = new OrdersChangeReceiver();
		// 注册 ORDERS_CHANGE_ACTION
		IntentFilter intentFilter = new IntentFilter("ORDERS_CHANGE_ACTION");
		// Registered on the activity here and unregistered in onDestroyView, so the two calls
		// must stay paired, also when the view is rebuilt.
		getActivity().registerReceiver(ordersReceiver, intentFilter);

		// 获取图片加载实例
		imageLoader = new BitmapUtils(getActivity());

		// 图片载入动画
		Animation animation = AnimationUtils.loadAnimation(
				AppUtils.getAppContext(), R.anim.flip_horizontal);
		imageLoader.configDefaultImageLoadAnimation(animation);
		// 设置默认图片
		imageLoader.configDefaultImage(R.drawable.default_ads);
		// 设置解码方式
		imageLoader.configDefaultBitmapConfig(Bitmap.Config.RGB_565);

		Logger.log("planck", "register......");

		Logger.log("planck", "homeorder ussid:"
				+ UserInfo.getCurrentUserInfo().getUid() + "...."
				+ UserInfo.getCurrentUserInfo().getUssid());

		// Read after logging so the load hooks, which run later on a worker thread, have the uid
		// without calling UserInfo again.
		userId = UserInfo.getCurrentUserInfo().getUid();
	}

	@Override
	protected List<UserOrder> loadFirstPage() {
		List<UserOrder> orders = null;
		String url = ApiUrls.getHomeOrderUrl(userId, 1, pageSize);
		// 首页加载，默认第一页
		orders = HttpApi.loadList(url, UserOrder.class);

		// Page 1 was just requested, so the next loadNextPage asks for page 2; this is set even
		// when the load returned null.
		currentPage = 2;

		return orders;
	}

	@Override
	protected List<UserOrder> reloadFirstPage() {
		List<UserOrder> orders = null;
		String url = ApiUrls.getHomeOrderUrl(userId, 1, pageSize);
		// 首页加载，默认第一页
		orders = HttpApi.loadList(url, UserOrder.class);

		// A pull-to-refresh restarts paging the same way, so the next load-more after a refresh
		// asks for page 2 again.
		currentPage = 2;

		return orders;
	}

	@Override
	protected List<UserOrder> loadNextPage() {
		List<UserOrder> orders = null;

		String url = ApiUrls.getHomeOrderUrl(userId, currentPage, pageSize);
		// 加载当前页
		orders = HttpApi.loadList(url, UserOrder.class);
		// Advanced unless the load failed (null), so a failed page is loaded again.
		if (orders != null) {
			currentPage++;
		}
		return orders;
	}

	@Override
	protected View getItemView(int position, View view, ViewGroup parent) {

		OrderViewHolder holder;
		if (view != null) {
			// A non-null view is a row built earlier by this method, so its tag is the
			// OrderViewHolder set in the else branch.
			holder = (OrderViewHolder) view.getTag();
		} else {
			holder = new OrderViewHolder();
			final View convertView = View.inflate(AppUtils.getAppContext(),
					R.layout.layout_home_orders_item, null);

			convertView.setTag(holder);

			holder.nameView = (TextView) convertView
					.findViewById(R.id.order_name);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.order_date);

			holder.iconView = (ImageView) convertView
					.findViewById(R.id.iv_logo);

			holder.priceView = (TextView) convertView
					.findViewById(R.id.order_price);

			holder.statusView = (TextView) convertView
					.findViewById(R.id.order_status_tv);

			holder.addressView = (TextView) convertView
					.findViewById(R.id.order_address);

			holder.typeView = (TextView) convertView
					.findViewById(R.id.order_type_tv);

			view = convertView;
		}

		UserOrder order = getItems().get(position);

		// A new listener is attached on every bind so a recycled row opens the order it now shows,
		// not the one it was first built for.
		view.setOnClickListener(new OrderItemClickListener(this, order));

		holder.nameView.setText(order.getTname());
		PokerLog.log("order.getBtimeStr()--" + order.getBtimeStr());
		holder.dateView.setText(order.getBtimeStr());

		holder.priceView.setText(order.getIname());
		// The order writes its status into the status view itself instead of returning text to set
		// here.
		order.setStatus(holder.statusView);

		holder.addressView.setText(order.getEcodeName());
		
		holder.typeView.setText(order.getIpriceStr());

		// Any exception from the image loader is logged and dropped, so a bad logo still lets the
		// row be returned with its text filled in.
		try {
			imageLoader.display(holder.iconView, order.getTlogo());
		} catch (Exception e) {
			Logger.log("tnt", "disp iv_logo:" + e.getMessage());
		}

		return view;

	}

	@Override
	protected String getEmptyHint() {
		return "暂无订单";
	}

	// 订单接受receiver
	public class OrdersChangeReceiver extends BroadcastReceiver {

		/**
		 * Stays true until onResume consumes it, so several broadcasts before the next resume
		 * cause a single refresh.
		 */
		public boolean changed = false;

		@Override
		public void onReceive(Context context, Intent intent) {
			changed = true;
		}
	}

	@Override
	public void onResume() {

		super.onResume();

		if (ordersReceiver != null) {
			if (ordersReceiver.changed) {
				ordersReceiver.changed = false;
				// 重新加载
				refreshOrders();
			}
		}
	}

	public void refreshOrders() {
		 Logger.log("planck", "order list...refresh");

		// With rows already shown the list view is asked to refresh in place; with none, loadData
		// runs the full load with its loading page.
		if (this.getItems() != null && this.getItems().size() != 0) {
			Logger.log("planck", "order list...刷新");
			getListView().refresh();
		} else {
			Logger.log("planck", "order list...加载");
			loadData();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// unregisterReceiver--ORDERS_CHANGE_ACTION
		if (ordersReceiver != null) {
			getActivity().unregisterReceiver(ordersReceiver);
			Logger.log("planck", "unregister......");
		}
	}
}

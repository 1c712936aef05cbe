/*
 * Shows a list of tenants on the home screen and fills it from background tasks. When the activity
 * is created, loadData copies the location into the fragment fields, shows the loading or error
 * page, and queues the tenant, ad and recommendation loads on PriorityTaskExecutor. The tenant and
 * ad tasks write their results into shared fields such as loadedTenants and then post a message to
 * dataHandler. Pull-to-refresh queues three refresh tasks whose outcomes refreshHandler counts,
 * and loading more queues TenantMoreTask. onAttach must run before onCreate, because
 * initDisplayMetrics reads the stored activity.
 */
package com.meldezo.gfclient.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.activity.HomeActivity;
import com.meldezo.gfclient.domain.AdBean;
import com.meldezo.gfclient.domain.RecommendTenant;
import com.meldezo.gfclient.domain.Tenant;
import com.meldezo.gfclient.domain.UserInfo;
import com.meldezo.gfclient.ui.widget.DragListView;
import com.meldezo.gfclient.ui.widget.LoadPage;
import com.meldezo.gfclient.ui.widget.RefreshCallback;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.LocationInfo;
import com.meldezo.gfclient.util.Logger;
import com.meldezo.gfclient.util.NetworkUtils;
import com.meldezo.gfclient.util.PriorityTaskExecutor;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HomeTenantFragment extends Fragment implements RefreshCallback {
	

	int[] recommendBackgrounds = new int[] { R.drawable.icnloopone,
			R.drawable.icnlooptwo, R.drawable.icnloopthree, 
			R.drawable.posteitemone,R.drawable.posteritemtwo, R.drawable.posteritemthree };
	
	List<Tenant> tenants = new ArrayList<Tenant>();
    private HomeActivity homeActivity;
	LoadPage loadPage; //加载页面
    DragListView listView; //列表
   TenantListAdapter adapter;
   String latitude,longitude,city,pageSize,cityName;
   DisplayMetrics metrics;
   Activity activity;
   Random random;
   BitmapUtils bitmapUtils;
   static boolean firstLoad = true;
	/**
	 * Static, so every instance shares one value; when false, loadData and onRefresh skip the
	 * recommendation request and reuse what is already held.
	 */
	public static boolean loadFromNetwork = true;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Stored here because initDisplayMetrics, called from onCreate, reads resources through
		// this field.
		this.activity=activity;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.initDisplayMetrics();
		Logger.log("trace", "hometenant uid:"+UserInfo.getCurrentUserInfo().getUid());
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so loadPage and listView are set by the time loadData uses
		// them.
		loadData();
	}
	public void refreshTenants() {
		// Passes state 1 to DragListView; the null check covers calls made before onCreateView has
		// found the list.
		if (listView != null) {
			listView.setRefreshState(1);
		}
	}
	
	public void loadData() {
		Logger.log("debug", "HomeTenantFragment loadData:"+loadFromNetwork);
		// Location is read again on each load, so a retry picks up any change in LocationInfo
		// since the view was built.
		city = cityName = LocationInfo.city;
		latitude = LocationInfo.latitude+"";
		longitude = LocationInfo.longitude+"";
		refreshTenants();
		//数据为接口动态数据
		if(!NetworkUtils.isNetworkAvailable()){
			// Without a network no task is queued; this page gets a retry action that sets page 0
			// and calls loadData again.
			loadPage.setCurrentPage(2);
			loadPage.setRetryAction(new RetryTenantClickListener(this),"网络不给力,点击重试");
		}else{
			loadPage.setCurrentPage(0);
			PriorityTaskExecutor.getInstance().execute(new LoadTenantsTask(this));
			PriorityTaskExecutor.getInstance().execute(new LoadAdsTask(this));
			// When recommendations are not fetched, message 20 is posted directly, the same code
			// the loading tasks send on success, so the handler still gets one message for that
			// slot.
			if (loadFromNetwork) {
				PriorityTaskExecutor.getInstance().execute(new LoadRecommendTenantTask(this));
			} else {
				dataHandler.obtainMessage(20).sendToTarget();
			}
		}
	}
	// 显示店铺数据
	protected void showTenants() {
		// Set to 2 because the list now holds the first page.
		nextPage = 2;
		// tenants backs the adapter, so it is refilled in place; loadedTenants is reassigned by
		// LoadTenantsTask.
		tenants.clear();
		System.out.println("tenants---------" + loadedTenants);
		tenants.addAll(loadedTenants);

		// The adapter is built once and later only notified, so item click handling is wired only
		// the first time.
		if (adapter == null) {
			
			adapter = new TenantListAdapter(this);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(adapter);
		}else {
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=null;
		// The cast requires the fragment to be hosted by HomeActivity.
		homeActivity=(HomeActivity)getActivity();

		latitude = LocationInfo.latitude+"";
		longitude = LocationInfo.longitude+"";
		city = LocationInfo.city;
		// The page size is a string for the URL builder. LoadTenantsTask passes its own page 1 and
		// size 5.
		pageSize = "10";

		// Inflated with the application context and no parent, so the layout root's own layout
		// params are not applied.
		view = View.inflate(AppUtils.getAppContext(), R.layout.fragment_tenant, null);
		listView = (DragListView) view.findViewById(R.id.fragment_tenant_listview);
		loadPage = (LoadPage) view.findViewById(R.id.fragment_order_loadpage);
		
		random = new Random();

		// Image loader for tenant pictures: a shake animation while loading, ic_tenant as the
		// placeholder, and RGB_565 at two bytes per pixel.
		bitmapUtils = new BitmapUtils(getActivity());
		Animation animation = AnimationUtils.loadAnimation(
				AppUtils.getAppContext(), R.anim.shake);
		bitmapUtils.configDefaultImageLoadAnimation(animation);
		bitmapUtils.configDefaultImage(R.drawable.ic_tenant);
		bitmapUtils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
		// Registers this fragment's onRefresh and onLoadMore with the list.
		listView.setOnRefreshListener(this);
		return view;
	}
	/**
	 * Page number for the next load-more request; showTenants sets it to 2.
	 */
	int nextPage = 1;

	/**
	 * Written by LoadTenantsTask and LoadAdsTask; they may become null when a load fails, which
	 * the tasks report as message 10.
	 */
	List<Tenant> loadedTenants = new ArrayList<Tenant>();
	List<AdBean> loadedAds = new ArrayList<AdBean>();
	View adView = null;

	/**
	 * The pending fields hold refreshed data until TenantRefreshHandler has counted three results
	 * and copies them into tenants, loadedAds and recommend.
	 */
	List<Tenant> pendingTenants = new ArrayList<Tenant>();
	List<AdBean> pendingAds = new ArrayList<AdBean>();
	RecommendTenant recommend, pendingRecommend;

	/**
	 * Receives code 20 or 10 from the loading tasks, and code 20 from loadData.
	 */
	LoadHandler dataHandler = new LoadHandler(this);

	public void initDisplayMetrics() {
		this.metrics = activity.getResources().getDisplayMetrics();
	}

	/**
	 * Counts refresh results, with message 100 counted as a success and -100 as a failure.
	 */
	Handler refreshHandler = new TenantRefreshHandler(this);
	@Override
	public void onRefresh() {
		PriorityTaskExecutor.getInstance().execute(new TenantRefreshTask(this));
		PriorityTaskExecutor.getInstance().execute(new AdRefreshTask(this));

		if (loadFromNetwork) {
			PriorityTaskExecutor.getInstance().execute(new RecommendTenantRefreshTask(this));
		} else {
			// Keeps the current recommendation and posts one success directly, so the handler
			// still reaches its count of three.
			pendingRecommend = recommend;
			refreshHandler.obtainMessage(100).sendToTarget();
		}
	}
	@Override
	public void onLoadMore() {
		PriorityTaskExecutor.getInstance().execute(new TenantMoreTask(this));
	}
	

	
	
}

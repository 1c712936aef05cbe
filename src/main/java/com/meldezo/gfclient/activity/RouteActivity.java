/*
 * Shows a walking route on an AMap map from the position in LocationInfo's fields to the
 * coordinates of the TenantInfo passed in the launch intent. onCreate loads that extra, binds
 * views with xUtils, configures the map and a RouteSearch with this activity as listener, then
 * calls searchRoute. The asynchronous result arrives in onWalkRouteSearched, which draws the first
 * path and posts RouteDelayTask five seconds later. The refresh button clears the map and searches
 * again. Each activity lifecycle callback is forwarded to the MapView, and pending handler tasks
 * are removed on destroy.
 */
package com.meldezo.gfclient.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.overlay.BusRouteOverlay;
import com.amap.api.maps.overlay.DrivingRouteOverlay;
import com.amap.api.maps.overlay.WalkRouteOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.RouteSearch.OnRouteSearchListener;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.meldezo.gfclient.R;
import com.meldezo.gfclient.domain.TenantInfo;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.ContactDialogHelper;
import com.meldezo.gfclient.util.LocationInfo;
import com.meldezo.gfclient.util.Logger;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class RouteActivity extends ParentActivity implements AMap.OnMapLoadedListener, OnRouteSearchListener {
	/**
	 * Null when the intent lacks the extra; onCreate then returns before anything reads it.
	 */
	private TenantInfo tenantInfo;
	@ViewInject(R.id.view_map_route)
	private MapView mapView;
	private AMap aMap;
	private RouteSearch routeSearch;
	private ProgressDialog progressDialog;

	/**
	 * True until the first search is sent; only that first search shows the progress dialog, so
	 * refreshes run without it.
	 */
	private boolean walkFirst = true;
	/**
	 * Holds the delayed RouteDelayTask posts; emptied in onDestroy.
	 */
	private Handler handler = new Handler();

	@ViewInject(R.id.view_hidden)
	private View hiddenView;

	@ViewInject(R.id.header_title)
	private TextView nameView;
	@ViewInject(R.id.text_route_address)
	private TextView addressView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// finish() inside this call does not end onCreate, so the null check below still has to
		// return before the name and address are used.
		loadTenantInfo();

		// Must come before setContentView; Android refuses window features requested after content
		// is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_route);

		// 注释掉下面这行代码将无法使用xutils注解
		ViewUtils.inject(this);

		// MapView needs this call with the same Bundle before use, matching the later resume,
		// pause, save and destroy forwards.
		mapView.onCreate(savedInstanceState);
		hiddenView.setVisibility(View.GONE);
		initMap();
		// The map is already set up, so the lifecycle forwards still work while the finishing
		// activity closes.
		if (tenantInfo == null) {
			return;
		}

		nameView.setText(tenantInfo.getTname());
		addressView.setText(tenantInfo.getTaddress());

		searchRoute();
	}

	private void loadTenantInfo() {
		tenantInfo = (TenantInfo) getIntent().getSerializableExtra("tenantInfo");
		if (tenantInfo == null) {
			finish();
			AppUtils.showToast("参数错误");
		}
	}

	private void initMap() {
		mapView = (MapView) findViewById(R.id.view_map_route);
		aMap = mapView.getMap();
		aMap.setOnMapLoadedListener(this);
		aMap.getUiSettings().setScaleControlsEnabled(false);
		aMap.getUiSettings().setZoomControlsEnabled(false);
		aMap.getUiSettings().setMyLocationButtonEnabled(false);
		aMap.getUiSettings().setAllGesturesEnabled(true);

		routeSearch = new RouteSearch(this);
		routeSearch.setRouteSearchListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Passing null drops every pending callback and message, so a queued RouteDelayTask cannot
		// run after the map is destroyed.
		handler.removeCallbacksAndMessages(null);
		mapView.onDestroy();
	}

	@OnClick({R.id.button_action_phone, R.id.btn_back, R.id.btn_refresh})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.button_action_phone:
				ContactDialogHelper.showContactDialog(this, tenantInfo.getTphone());
				break;
			case R.id.btn_back:
				finish();
				break;
			case R.id.btn_refresh:
				// Removes old overlays before the new search; the walk callback clears again
				// before drawing.
				aMap.clear();
				searchRoute();
				break;
		}
	}

	/**
	 * 开始搜索路径规划方案
	 */
	public void searchRoute() {
		try {
			// Parsing the tenant's latitude and longitude strings throws on null or non-numeric
			// text, and the catch below closes the screen with a toast; for example, a blank
			// latitude raises NumberFormatException.
			RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
					new LatLonPoint(LocationInfo.latitude, LocationInfo.longitude),
					new LatLonPoint(Double.parseDouble(tenantInfo.getTlatitude()), Double.parseDouble(tenantInfo.getTlongitude())));
			RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo,
					0);
			// Returns at once; the result arrives later in onWalkRouteSearched.
			routeSearch.calculateWalkRouteAsyn(query);
			if (walkFirst) {
				showProgress();
			}
			walkFirst = false;
		} catch (Exception e) {
			finish();
			AppUtils.showToast("规划路径失败");
		}

	}

	private void showProgress() {
		// Reused across searches, so repeated shows and dismissProgress act on the same dialog.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
		}
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.setMessage("正在规划路径");
		progressDialog.show();
	}

	private void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onBusRouteSearched(BusRouteResult result, int errorCode) {
		dismissProgress();
		// Drawing happens only for code 0 with a non-empty path list, using the first path; two
		// specific codes have fixed toast text and any other code is shown with its number.
		if (errorCode == 0) {
			if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
				BusPath busPath = result.getPaths().get(0);

				aMap.clear();
				BusRouteOverlay busRouteOverlay = new BusRouteOverlay(this,
						aMap, busPath, result.getStartPos(),
						result.getTargetPos());
				busRouteOverlay.removeFromMap();
				busRouteOverlay.addToMap();
				busRouteOverlay.zoomToSpan();
			}
		} else if (errorCode == 27) {
			Toast.makeText(this, "error_network", Toast.LENGTH_SHORT).show();
		} else if (errorCode == 32) {
			Toast.makeText(this, "error_key", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "error_other:" + errorCode, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
		dismissProgress();
		if (errorCode == 0) {
			if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
				DrivePath drivePath = result.getPaths().get(0);
				aMap.clear();
				DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(this,
						aMap, drivePath, result.getStartPos(),
						result.getTargetPos());
				drivingRouteOverlay.removeFromMap();
				drivingRouteOverlay.addToMap();
				drivingRouteOverlay.zoomToSpan();
			}
		} else if (errorCode == 27) {
			Toast.makeText(this, "error_network", Toast.LENGTH_SHORT).show();
		} else if (errorCode == 32) {
			Toast.makeText(this, "error_key", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "error_other:" + errorCode, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
		Logger.log("aaa", "route complete!!!!");
		dismissProgress();
		if (errorCode == 0) {
			if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
				WalkPath walkPath = result.getPaths().get(0);

				// Built before the map is cleared, then added afterwards so that only this route
				// remains on the map.
				WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(this, aMap,
						walkPath, result.getStartPos(),
						result.getTargetPos());
				// 清理地图上的所有覆盖物
				aMap.clear();
				walkRouteOverlay.addToMap();
				walkRouteOverlay.zoomToSpan();
			}
		} else if (errorCode == 27) {
			Toast.makeText(this, "error_network", Toast.LENGTH_SHORT).show();
		} else if (errorCode == 32) {
			Toast.makeText(this, "error_key", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "error_other:" + errorCode, Toast.LENGTH_SHORT).show();
		}
		// Scheduled whatever the outcome, with the completion time handed to RouteDelayTask.
		long now = System.currentTimeMillis();
		handler.postDelayed(new RouteDelayTask(this, now), 5000);
	}

	@Override
	public void onMapLoaded() {
		Logger.log("tnt", "onMapLoaded");
	}

	/**
	 * Puts the TenantInfo under the "tenantInfo" key that loadTenantInfo reads back with
	 * getSerializableExtra.
	 */
	public static void start(Activity activity, TenantInfo tenantInfo) {
		Intent intent = new Intent(activity, RouteActivity.class);
		intent.putExtra("tenantInfo", tenantInfo);
		activity.startActivity(intent);

	}

}

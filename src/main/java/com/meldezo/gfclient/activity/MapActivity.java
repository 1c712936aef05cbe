/*
 * Map screen showing the user's position and nearby businesses. onCreate forwards lifecycle events
 * to the map view, registers a pre-draw listener, creates the marker store and configures the map,
 * which takes this activity as its location source. AMap then calls activate, and each network fix
 * goes through onLocationChanged, which feeds the blue dot and stores the position and city. The
 * first fix moves the camera and attaches the camera listener; every finished camera move stores
 * the zoom and queries businesses in the visible rectangle through NearbyBusinessTask. showMarker
 * adds one marker per new business, and getInfoWindow builds its custom popup.
 */
package com.meldezo.gfclient.activity;

import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.InfoWindowAdapter;
import com.amap.api.maps.AMap.OnCameraChangeListener;
import com.amap.api.maps.AMap.OnMarkerClickListener;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.LocationSource.OnLocationChangedListener;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.meldezo.gfclient.R;
import com.meldezo.gfclient.domain.BusinessInfo;
import com.meldezo.gfclient.util.LocationHelper;
import com.meldezo.gfclient.util.Logger;
import com.meldezo.gfclient.util.PriorityTaskExecutor;
import com.meldezo.gfclient.util.StarRatingHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能:地图界面
 */
public class MapActivity extends ParentActivity implements View.OnClickListener,
		AMapLocationListener, InfoWindowAdapter, OnCameraChangeListener,
		OnMarkerClickListener, LocationSource {
	private ImageView closeButton;
	private ImageView refreshButton;
	private ImageView locateButton;
	MapView mapView;
	private AMap aMap;

	String city;

	LatLng currentLatLng;

	private OnLocationChangedListener locationListener;
	private LocationManagerProxy locationManager;

	/**
	 * Set true in setupLocationStyle and cleared on the first fix, so only that fix moves the
	 * camera.
	 */
	private boolean firstLocation = true;

	/**
	 * Links each added marker to its business; it serves the info window lookup and duplicate
	 * checks and is emptied by refresh.
	 */
	Map<Marker, BusinessInfo> markerInfos;
	/**
	 * Starts at 19 and is replaced on each finished camera move, so the locate button and marker
	 * taps keep the user's current zoom.
	 */
	private float zoomLevel = 19;
	protected Integer mapWidth;
	protected Integer mapHeight;

	/**
	 * Buttons are bound on the first fix, after currentLatLng is set, so the locate button never
	 * works without a position.
	 */
	private boolean buttonsBound = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_map);

		mapView = (MapView) findViewById(R.id.gf_map);
		// The map view gets the saved state before initMap calls getMap.
		mapView.onCreate(savedInstanceState);
		initMarkerStore();
		initMap();
	}

	private void bindButtons() {
		locateButton = (ImageView) findViewById(R.id.locate_button);
		locateButton.setOnClickListener(this);

		closeButton = (ImageView) findViewById(R.id.close_button);
		closeButton.setOnClickListener(this);

		refreshButton = (ImageView) findViewById(R.id.refresh_button);
		refreshButton.setOnClickListener(this);

	}

	/**
	 * 初始化Map对象
	 */
	private void initMap() {
		// Guard so the listeners, UI settings and location style are applied once.
		if (aMap == null) {
			aMap = mapView.getMap();
			aMap.setInfoWindowAdapter(this);
			aMap.setOnMarkerClickListener(this);

			UiSettings uiSettings = aMap.getUiSettings();
			uiSettings.setZoomControlsEnabled(false);
			uiSettings.setMyLocationButtonEnabled(false);
			uiSettings.setAllGesturesEnabled(true);
			uiSettings.setRotateGesturesEnabled(false);

			setupLocationStyle();
		}
	}

	private void initMarkerStore() {
		// 测量地图控件的宽高
		mapView.getViewTreeObserver().addOnPreDrawListener(
				new MapPreDrawListener(this));
		markerInfos = new HashMap<Marker, BusinessInfo>();
	}

	/**
	 * 设置地图自定义位置样式
	 */
	private void setupLocationStyle() {
		// 自定义系统定位小蓝点
		firstLocation = true;
		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory
				.fromResource(R.drawable.map_me));// 设置小蓝点的图标
		myLocationStyle.strokeColor(Color.BLACK);// 设置圆形的边框颜色
		myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));// 设置圆形的填充颜色
		myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
		aMap.setMyLocationStyle(myLocationStyle);
		aMap.setLocationSource(this);// 设置定位监听
		// Enabling the location layer makes AMap call activate with its listener.
		aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
		// 设置定位的类型为定位模式，有定位、跟随或地图根据面向方向旋转几种
		aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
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
		// Stops and destroys the location proxy on pause, so no updates arrive while the screen is
		// hidden.
		deactivate();

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	public void onLocationChanged(AMapLocation aLocation) {

		// Fixes arriving after deactivate, when the listener is null, and null fixes are ignored.
		if (locationListener != null && aLocation != null) {
			locationListener.onLocationChanged(aLocation);// 显示系统小蓝点
			currentLatLng = new LatLng(aLocation.getLatitude(),
					aLocation.getLongitude());
			city = aLocation.getCity();
			Logger.d("aaa", "current location:" + currentLatLng + "..." + city);
			if (firstLocation) {
				// 将地图移动到定位点
				firstLocation = false;

				// The camera listener is attached only now, so the following moveCamera's finish
				// triggers the first business query.
				aMap.setOnCameraChangeListener(this);

				LocationHelper.moveCamera(aMap,
						LocationHelper.toLatLng(aLocation),
						zoomLevel, null);
			}

			if (!buttonsBound) {
				buttonsBound = true;
				bindButtons();
			}

		}
	}

	/**
	 * Screen y grows downward, so (0, mapHeight) is the bottom-left corner and (mapWidth, 0) the
	 * top-right; for a 1080x1920 view these are (0,1920) and (1080,0). mapWidth and mapHeight must
	 * be set before this runs, because they are unboxed here.
	 */
	public void queryBusinessInView(Projection projection) {
		LatLng leftBottom = projection
				.fromScreenLocation(new Point(0, mapHeight));
		LatLng rightTop = projection.fromScreenLocation(new Point(mapWidth,
				0));

		Logger.d("planck", mapWidth + ",,,," + mapHeight);

		Logger.d("aaa", leftBottom + "..." + rightTop + "..." + currentLatLng);

		PriorityTaskExecutor.getInstance().execute(
				new NearbyBusinessTask(this, leftBottom, rightTop));
	}

	void showMarker(BusinessInfo business) {
		Logger.d(
				"dev",
				"showMarker:" + business.getTlatitude() + " / "
						+ business.getTlongitude());
		// Skips any business equal to one already stored, so repeated queries over the same area
		// don't stack markers.
		if (!markerInfos.containsValue(business)) {
			MarkerOptions markerOptions = new MarkerOptions()
					.position(
							new LatLng(business.getTlatitude(), business
									.getTlongitude()))
					.icon(BitmapDescriptorFactory
							.fromResource(R.drawable.map_marker)).title("");
			Marker marker = aMap.addMarker(markerOptions);
			markerInfos.put(marker, business);
		}
	}

	@Override
	public void activate(OnLocationChangedListener listener) {
		Logger.d("map", "activate:" + listener);
		locationListener = listener;
		// The proxy is created only while none exists; a repeat activate call just replaces the
		// listener.
		if (locationManager == null) {
			locationManager = LocationManagerProxy.getInstance(this);
			// 仅使用网络定位，每隔2000ms或移动10米更新一次
			locationManager.setGpsEnable(false);
			// Passing this registers the AMapLocationListener overload, which is the
			// onLocationChanged that does the work.
			locationManager.requestLocationData(LocationProviderProxy.AMapNetwork,
					2000, 10, this);
		}
	}

	/**
	 * 停止定位
	 */
	@Override
	public void deactivate() {
		locationListener = null;
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destroy();
		}
		// Cleared so the next activate builds a new proxy.
		locationManager = null;
	}

	/**
	 * InfoWindowAdapter 接口
	 */
	@Override
	public View getInfoContents(Marker marker) {
		// Returns null because getInfoWindow supplies the whole custom view.
		return null;
	}

	/**
	 * Fills the info_window layout from the business's display getters; a tap on the popup goes to
	 * MarkerClickListener with this marker.
	 */
	private View buildInfoView(Marker marker, BusinessInfo business) {
		Logger.d("planck", "business:" + business);
		View infoView = View.inflate(this, R.layout.info_window, null);
		TextView titleView = (TextView) infoView.findViewById(R.id.title_view);
		titleView.setText(business.getTnameStr());
		infoView.setOnClickListener(new MarkerClickListener(this, marker));

		StarRatingHelper.setStarRating(
				(ViewGroup) infoView.findViewById(R.id.star_layout),
				business.getTstartlevelFloat());
		((TextView) infoView.findViewById(R.id.score_view)).setText("("
				+ business.getTcommnumStr() + ")");
		((TextView) infoView.findViewById(R.id.book_count_text)).setText("已经预定"
				+ business.getTbooknumStr() + "次");
		((TextView) infoView.findViewById(R.id.distance_text))
				.setText(business.getDistanceStr() + "米/预计"
						+ business.getEstimatedtimeStr() + "分钟到达");

		TextView priceText = (TextView) infoView.findViewById(R.id.price_text);
		priceText.setText(business.getTminpriceStr());

		return infoView;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		// Every marker comes from showMarker, which stores its business, so the lookup finds an
		// entry.
		BusinessInfo business = markerInfos.get(marker);
		return buildInfoView(marker, business);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.locate_button:

			LocationHelper.moveCamera(aMap, currentLatLng,
					zoomLevel, null);

			break;
		case R.id.close_button:
			finish();
			break;
		case R.id.refresh_button:
			// 刷新当前屏幕
			for (Marker m : markerInfos.keySet()) {
				m.remove();
			}
			markerInfos.clear();
			queryBusinessInView(aMap.getProjection());
			break;
		default:
			break;
		}

	}

	@Override
	public void onCameraChange(CameraPosition cameraPosition) {

	}

	@Override
	public void onCameraChangeFinish(CameraPosition cameraPosition) {

		// Stored for the locate button and marker taps, then the query covers the new visible
		// area.
		zoomLevel = cameraPosition.zoom;
		Logger.d("planck", "zoom:" + zoomLevel);

		queryBusinessInView(aMap.getProjection());

	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		Logger.d("dev", "marker.isInfoWindowShown():"+marker.isInfoWindowShown());
		// Tapping a marker whose window is open closes it; otherwise the camera moves there at the
		// current zoom and MarkerShowCallback gets the marker. Returning true stops AMap's default
		// marker handling.
		if (marker.isInfoWindowShown()) {
			marker.hideInfoWindow();
		} else {
			LocationHelper.moveCamera(aMap, marker.getPosition(),
					zoomLevel,
					new MarkerShowCallback(this, marker));
		}
		return true;
	}

}

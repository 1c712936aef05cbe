/*
 * Lets the user pick a city and, optionally, a specific place, then reports the outcome to the
 * caller. It starts from the static LocationInfo fields and loads the city list in the background.
 * It switches between a normal panel (viewMode 1) and a search panel (viewMode 2); in the search
 * panel the list is filtered by name substring or pinyin prefix. Tapping the search box slides the
 * container up and opens SearchPlaceActivity; a returned place is geocoded asynchronously through
 * AMap's GeocodeSearch into latitude and longitude. Leaving from mode 1 copies the result into
 * LocationInfo only when hasLocation is set, and always returns RESULT_CHANGED with a changed
 * flag.
 */
package com.meldezo.gfclient.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.meldezo.gfclient.R;
import com.meldezo.gfclient.domain.CityInfo;
import com.meldezo.gfclient.ui.widget.sortlistview.CityInfoComparator;
import com.meldezo.gfclient.ui.widget.sortlistview.CitySortAdapter;
import com.meldezo.gfclient.ui.widget.sortlistview.ClearEditText;
import com.meldezo.gfclient.ui.widget.sortlistview.PinyinParser;
import com.meldezo.gfclient.ui.widget.sortlistview.SideBar;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.LocationHelper;
import com.meldezo.gfclient.util.LocationInfo;
import com.meldezo.gfclient.util.Logger;
import com.meldezo.gfclient.util.PriorityTaskExecutor;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 切换城市
 * 
 */
public class SwitchCityActivity extends ParentActivity implements OnGeocodeSearchListener {

	String cityName;
	/**
	 * Set only after a place came back and was geocoded. It decides whether finishWithResult
	 * writes to LocationInfo, and it is returned as the changed extra.
	 */
	boolean hasLocation = false;
	/**
	 * Coordinates are kept as strings and parsed back to doubles in finishWithResult.
	 */
	protected String longitude;
	protected String latitude;
	String address;

	/**
	 * Master city list. With an empty keyword, filterCities hands this same list to the adapter.
	 */
	List<CityInfo> cities = new ArrayList<CityInfo>();
	CitySortAdapter cityAdapter;
	CityInfoComparator cityComparator = new CityInfoComparator();
	PinyinParser pinyinParser = PinyinParser.getInstance();
	ClearEditText searchEditText;
	ListView cityListView;
	private SideBar sideBar;
	private TextView sideLetterText;

	@ViewInject(R.id.search_panel)
	private ViewGroup searchPanel;
	@ViewInject(R.id.current_city_text)
	private Button currentCityButton;
	@ViewInject(R.id.current_city_name)
	private TextView cityNameView;
	private ViewGroup containerLayout;
	@ViewInject(R.id.header_layout)
	private LinearLayout headerLayout;
	/**
	 * True from the slide-up in enterSearchMode until resetPanelAnimation reverses it on the next
	 * activity result.
	 */
	private boolean searchAnimating = false;

	/**
	 * 1 is the normal panel and 2 the search panel; onBack leaves the screen only from mode 1.
	 */
	private int viewMode = 1;
	@ViewInject(R.id.normal_panel)
	private ViewGroup normalPanel;

	private String adCode;
	private long animDuration = 350;
	/**
	 * The header's top at the moment the slide starts, so the reverse animation moves the
	 * container back by the same distance.
	 */
	private int slideOffset;

	/**
	 * Attached only while in mode 2, so typing filters the list only when the search panel is
	 * visible.
	 */
	private CityFilterTextWatcher searchWatcher;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_switch_city);
		// initViews must run before setCurrentCity, which enables or disables the search box found
		// there.
		ViewUtils.inject(this);

		containerLayout = (ViewGroup) findViewById(R.id.switch_city_container);

		// 定位过来,保存定位信息
		cityName = LocationInfo.city;
		latitude = "" + LocationInfo.latitude;
		longitude = "" + LocationInfo.longitude;
		address = LocationInfo.detailedCity;

		// 初始化控件
		initViews();
		loadCities();

		setCurrentCity(cityName);
		// The box stays non-focusable in mode 1; onClickCity makes it focusable when search mode
		// starts.
		searchEditText.setFocusable(false);

	}

	private void initViews() {
		sideBar = (SideBar) findViewById(R.id.city_item_scroller);
		sideLetterText = (TextView) findViewById(R.id.city_letter_hint);
		sideBar.setTextView(sideLetterText);
		sideBar.setOnTouchingLetterChangedListener(new CityLetterScrollListener(this));
		cityListView = (ListView) findViewById(R.id.city_item_list);
		cityListView.setOnItemClickListener(new CityItemClickListener(this));
		searchEditText = (ClearEditText) findViewById(R.id.city_input_edit);

		searchWatcher = new CityFilterTextWatcher(this);
	}

	/**
	 * An empty name falls back to the placeholder text, and with the placeholder the search box is
	 * disabled; onEditClick checks for the same text.
	 */
	protected void setCurrentCity(String cityName) {

		this.cityName = cityName;
		if (TextUtils.isEmpty(this.cityName)) {
			this.cityName = "未选定城市";
		}

		cityNameView.setText(this.cityName);
		currentCityButton.setText(this.cityName);

		if ("未选定城市".equals(this.cityName)) {
			searchEditText.setEnabled(false);
		} else {
			searchEditText.setEnabled(true);
		}
	}

	/**
	 * 城市搜索过滤
	 * @param keyword
	 */
	final void filterCities(String keyword) {
		List<CityInfo> filterDataList = new ArrayList<CityInfo>();
		if (!TextUtils.isEmpty(keyword)) {
			filterDataList.clear();
			for (CityInfo city : cities) {
				String name = city.getTcity();
				if (name.indexOf(keyword) != -1 || pinyinParser.toPinyin(name).startsWith(keyword)) {
					filterDataList.add(city);
				}
			}
		} else {
			filterDataList = cities;
		}

		Collections.sort(filterDataList, cityComparator);
		cityAdapter.setCities(filterDataList);
	}

	private void loadCities() {
		PriorityTaskExecutor.getInstance().execute(new CityListLoader(this));
	}

	@OnClick(R.id.current_city_name)
	public void onClickCity(View v) {
		// Switches to the search panel and attaches the filter watcher; a second tap while already
		// in mode 2 does nothing.
		if (viewMode == 1) {
			viewMode = 2;
			normalPanel.setVisibility(View.INVISIBLE);
			searchPanel.setVisibility(View.VISIBLE);
			searchEditText.setFocusable(true);
			searchEditText.setFocusableInTouchMode(true);
			searchEditText.setHint("请输入要搜索的城市");
			searchEditText.addTextChangedListener(searchWatcher);
		}
	}

	@OnClick(R.id.switch_city_back)
	public void onBack(View view) {
		// In mode 2 the watcher is removed before the text is cleared, so clearing the box does
		// not trigger one more filter pass.
		if (viewMode == 1) {
			finishWithResult();
			overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
		} else if (viewMode == 2) {
			viewMode = 1;
			normalPanel.setVisibility(View.VISIBLE);
			searchPanel.setVisibility(View.INVISIBLE);
			searchEditText.setFocusable(false);
			searchEditText.removeTextChangedListener(searchWatcher);
			searchEditText.setText("");
			searchEditText.setHint("请输入要切换的地址");
		}

	}

	@Override
	public void onBackPressed() {
		// Sends hardware back through onBack, so back first leaves search mode before it closes
		// the screen.
		onBack(null);
	}

	@OnClick(R.id.locator_image)
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.locator_image:
			// The progress dialog goes up before location starts; LocationCancelListener is
			// attached so the dialog can be dismissed by cancelling.
			showLocating();
			LocationHelper.startLocation(this, new LocationCallback(this));
			break;
		default:
			break;
		}
	}

	final void showLocating() {
		AppUtils.showProgressDialog("正在定位...", new LocationCancelListener(this));
	}

	@OnClick(R.id.city_input_edit)
	public void onEditClick(View v) {
		// With no city chosen, a tap only shows a toast; search mode starts only from mode 1.
		if ("未选定城市".equals(cityName)) {
			Toast.makeText(this, "请先选择城市", Toast.LENGTH_SHORT).show();
		} else {
			if (viewMode == 1) {
				enterSearchMode();
			}
		}
	}

	private void enterSearchMode() {
		// The box and the container are disabled during the slide, and fill-after keeps the
		// container at the raised position once the animation ends.
		searchEditText.setEnabled(false);
		searchAnimating = true;

		// The header's current top becomes the upward distance, so the slide lifts the container
		// exactly by the space above the header.
		slideOffset = headerLayout.getTop();
		TranslateAnimation slideUpAnimation = new TranslateAnimation(0, 0, 0, -slideOffset);
		slideUpAnimation.setDuration(animDuration);
		slideUpAnimation.setFillAfter(true);
		slideUpAnimation.setAnimationListener(new SearchAnimationListener(this));

		containerLayout.startAnimation(slideUpAnimation);
		containerLayout.setEnabled(false);

	}

	final void openSearchPlace() {
		Intent intent = new Intent(this, SearchPlaceActivity.class);
		intent.putExtra("INTENT_CITY", cityName);
		// Request code 0 with no transition animation; the result is handled in onActivityResult.
		startActivityForResult(intent, 0);
		overridePendingTransition(0, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.log("zyj", "SwitchCity::onActivityResult/" + requestCode + "/" + resultCode + "/" + data);
		// A place is taken only with resultCode 0, non-null data and a true checked extra.
		// resetPanelAnimation below runs for every result, so the container slides back down even
		// when nothing was picked.
		if (resultCode == 0 && data != null) {
			hasLocation = data.getBooleanExtra("checked", false);
			if (hasLocation) {
				address = data.getStringExtra("RESULT_NAME");
				adCode = data.getStringExtra("RESULT_ADCODE");
				searchEditText.setText(address);
				Logger.log("zyj", "isChecked:::" + address);

				// 当选择了地点
				/** 地理编码. */
				GeocodeSearch geocodeSearch = new GeocodeSearch(this);
				geocodeSearch.setOnGeocodeSearchListener(this);
				// 名称转坐标
				GeocodeQuery query = new GeocodeQuery(cityName, address);
				// Asynchronous: the coordinates arrive in onGeocodeSearched, which also dismisses
				// the progress dialog.
				geocodeSearch.getFromLocationNameAsyn(query);

				postWhenResumed(new SwitchCityLocatingTask(this));
			}
		}
		Logger.log("ani", "isStartActivity:" + searchAnimating);
		resetPanelAnimation();

	}

	private void resetPanelAnimation() {
		// clearAnimation drops the fill-after offset, which snaps the container to its layout
		// position. The ObjectAnimator therefore starts at -slideOffset to slide it visibly back
		// down to 0.
		if (searchAnimating) {
			searchAnimating = false;
			containerLayout.clearAnimation();
			ObjectAnimator translateY = ObjectAnimator.ofFloat(containerLayout, View.TRANSLATION_Y, -slideOffset, 0);
			translateY.setDuration(animDuration);
			translateY.start();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/** 经纬度回调 */
	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {
		// hasLocation is reset first, so a non-zero rCode or an empty list leaves it false. On
		// success only the first address is used, and onBack(null) then leaves search mode, or
		// finishes the screen if already in mode 1.
		AppUtils.dismissProgressDialog();
		hasLocation = false;

		if (rCode == 0) {
			if (result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {

				GeocodeAddress address = result.getGeocodeAddressList().get(0);
				latitude = "" + address.getLatLonPoint().getLatitude(); // 经纬度
				longitude = "" + address.getLatLonPoint().getLongitude();
				hasLocation = true;
				Logger.log("zyj", "onGeocodeSearched:" + hasLocation + "..." + latitude + ":" + longitude);

				onBack(null);
			} else {
				AppUtils.showToast("没有结果");
			}
		}
	}

	/** 坐标反向编译回调 */
	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		// Takes the adCode and formatted address from a reverse result and steps back like the
		// forward callback; latitude and longitude are left untouched.
		if (rCode == 0) {
			if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
				RegeocodeAddress address = result.getRegeocodeAddress();
				adCode = address.getAdCode();
				this.address = address.getFormatAddress();

				searchEditText.setText(this.address);
				onBack(null);
			}
		}
	}

	private void finishWithResult() {
		Logger.log("zyj", "return");
		// LocationInfo changes only when hasLocation holds, but RESULT_CHANGED is always set, so
		// callers must read the changed extra to know whether anything moved.
		if (hasLocation) {
			LocationInfo.latitude = Double.parseDouble(latitude);
			LocationInfo.longitude = Double.parseDouble(longitude);
			LocationInfo.city = cityName;
			LocationInfo.detailedCity = address;
		}
		Intent intent = new Intent();
		intent.putExtra("changed", hasLocation);
		setResult(RESULT_CHANGED, intent);
		this.finish();
	}

	@OnClick(R.id.current_city_text)
	public void onCurrentCity(View v) {
		// 选用当前城市
		setCurrentCity(currentCityButton.getText().toString().trim());
		onBack(null);
	}

	static final int RESULT_CHANGED = 73;

}

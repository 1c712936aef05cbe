/*
 * Main screen with three bottom tabs, each shown through a FragmentSwitcher over the tenant, order
 * and mine fragments. initView inflates the layout, starts the version-check service, injects
 * views and builds the switcher, but shows no fragment yet. initListeners then registers
 * ExitLoginReceiver for ACTION_EXIT_LOGIN and starts location. checkLocation reads loadPage, which
 * initView injects, so initView must run first. Header buttons only respond once showHomeFragment
 * runs. The receiver is unregistered in onDestroy, and the service is stopped on a double back
 * press.
 */
package com.meldezo.gfclient.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.domain.UserInfo;
import com.meldezo.gfclient.fragment.HomeOrderFragment;
import com.meldezo.gfclient.fragment.HomeTenantFragment;
import com.meldezo.gfclient.fragment.MineFragment;
import com.meldezo.gfclient.fragment2.FragmentSwitcher;
import com.meldezo.gfclient.service.CheckedVersionService;
import com.meldezo.gfclient.ui.widget.LoadPage;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.LocationHelper;
import com.meldezo.gfclient.util.LocationInfo;
import com.meldezo.gfclient.util.Logger;
import com.meldezo.gfclient.util.NetworkUtils;
import com.meldezo.gfclient.util.PokerLog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 功能:主界面
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Action the receiver is registered for; a broadcast carrying it makes ExitLoginReceiver call
	 * logout.
	 */
	private final static String ACTION_EXIT_LOGIN = "ACTION_EXIT_LOGIN";
	private ViewGroup contentRoot;

	private RadioGroup tabGroup;
	private RadioButton tabOrder;
	private RadioButton tabHome;
	private RadioButton tabProfile;
	private FrameLayout fragmentContainer;

	@ViewInject(R.id.load_page)
	LoadPage loadPage;

	FragmentSwitcher fragmentSwitcher;
	ImageView searchButton;
	ImageView mapButton;
	LinearLayout cityLayout;

	TextView titleText;
	TextView locationText;

	private long lastBackPressTime = 0;

	private Intent serviceIntent;

	private ExitLoginReceiver exitLoginReceiver;

	/**
	 * Static, so it is shared by every instance; here it is only logged in checkLocation.
	 */
	static boolean located = false;

	@Override
	protected boolean shouldTrackActivity() {
		return false;
	}

	@Override
	protected void initView() {
		Logger.d("planck", "home activity ussid:"
				+ UserInfo.getCurrentUserInfo().getUid() + "...."
				+ UserInfo.getCurrentUserInfo().getUssid());
		setContentView(R.layout.activity_home);
		contentRoot = (ViewGroup) findViewById(R.id.content_root);
		contentRoot.setEnabled(false);
		// 启动检查更新服务
		serviceIntent = new Intent(this, CheckedVersionService.class);

		// The same serviceIntent is passed to stopService in onKeyDown, so it must stay set for
		// the activity's whole life.
		startService(serviceIntent);

		// Fills the @ViewInject fields such as loadPage, which is why it comes before the
		// setRetryAction call on loadPage below.
		ViewUtils.inject(this);

		tabGroup = (RadioGroup) findViewById(R.id.tab_group);// 底部3个Radio
		fragmentContainer = (FrameLayout) findViewById(R.id.fragment_container);
		tabOrder = (RadioButton) findViewById(R.id.tab_order);
		tabHome = (RadioButton) findViewById(R.id.tab_home);
		tabProfile = (RadioButton) findViewById(R.id.tab_profile);

		searchButton = (ImageView) findViewById(R.id.search_button);
		mapButton = (ImageView) findViewById(R.id.map_button);
		titleText = (TextView) findViewById(R.id.home_title);
		locationText = (TextView) findViewById(R.id.location_text);
		cityLayout = (LinearLayout) findViewById(R.id.city_layout);

		// Checked before the listener is attached, so this default selection does not fire
		// HomeTabChangeListener.
		tabHome.setChecked(true);// 默认选择
		tabGroup.setOnCheckedChangeListener(new HomeTabChangeListener(this));

		loadPage.setRetryAction(new HomeLocationRetryListener(this), "定位失败,点击重试");
		// The container id and the three fragment classes are handed over here; the first actual
		// switch happens in showHomeFragment.
		fragmentSwitcher = new FragmentSwitcher(this, R.id.fragment_container,
				new Class<?>[] { HomeTenantFragment.class,
						HomeOrderFragment.class, MineFragment.class });

		PokerLog.log("tid----------"
				+ UserInfo.getCurrentUserInfo().getTid());

	}

	/**
	 * Called only from showHomeFragment, so until then search, map and city taps do nothing;
	 * repeat calls just set the same listener again.
	 */
	private void bindClickListeners() {
		searchButton.setOnClickListener(this);
		mapButton.setOnClickListener(this);
		cityLayout.setOnClickListener(this);
	}

	/**
	 * With no network, loadPage switches to page 2 and its retry action is replaced by a refresh
	 * listener; location is started in both cases.
	 */
	public void checkLocation() {
		Logger.d("zzz", located + "..");
		if (!NetworkUtils.isNetworkAvailable()) {
			loadPage.setCurrentPage(2);
			loadPage.setRetryAction(new HomeRefreshClickListener(this),
					AppUtils.getString(R.string.net_open_pls));
		}
		LocationHelper.startLocation(this, new HomeLocationCallback(this));
	}

	/**
	 * The first call, when the switcher has no current fragment, switches to HomeTenantFragment
	 * and posts HomeHideTask after 100 ms; later calls only get or create the tenant fragment
	 * without switching to it.
	 */
	final void showHomeFragment() {
		bindClickListeners();
		if (fragmentSwitcher.getCurrentFragmentClass() == null) {
			fragmentSwitcher.switchTo(HomeTenantFragment.class);
			AppUtils.postDelayed(new HomeHideTask(this), 100);
		} else
			fragmentSwitcher.getOrCreateFragment(HomeTenantFragment.class);
	}

	@Override
	protected void initListeners() {
		exitLoginReceiver = new ExitLoginReceiver(this);
		IntentFilter filter = new IntentFilter(ACTION_EXIT_LOGIN);
		// Registered before checkLocation, so a logout broadcast is handled even while location is
		// still pending.
		this.registerReceiver(exitLoginReceiver, filter);
		checkLocation();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null when initListeners never ran, so the unregister call is skipped then.
		if (exitLoginReceiver != null) {
			this.unregisterReceiver(exitLoginReceiver);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_button:
			this.startActivity(new Intent(this, SearchTenantActivity.class));
			AppUtils.applySlideInTransition(this);

			break;
		case R.id.map_button:
			this.startActivity(new Intent(this, MapActivity.class));
			AppUtils.applySlideInTransition(this);
			break;
		case R.id.city_layout:
			// 点击切换城市
			Intent intent = new Intent(this, SwitchCityActivity.class);
			// Request code 3 goes to the city picker; onActivityResult below reacts to the result
			// code only.
			startActivityForResult(intent, 3);
			overridePendingTransition(R.anim.dialog_slide_out,
					R.anim.dialog_slide_in);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.d("dev", "onActivityResult");
		Logger.d("poker", "resultCode==========" + resultCode);
		// Only resultCode is checked, not requestCode 3. Each reported place change posts a refresh.
		if (resultCode == SwitchCityActivity.RESULT_CHANGED) {
			// The label is refreshed for every RESULT_CHANGED, while the fragment refresh waits
			// for the changed extra being true.
			locationText.setText(LocationInfo.getCityName());

			boolean placeChange = data.getBooleanExtra("changed", false);
			Logger.d("dev", "placeChange:" + placeChange);
			if (placeChange) {
				postWhenResumed(new HomeFragmentRefreshTask(this));
			}

		}
		// Checked on its own if, not as an else, so it is tested whatever the first check decided.
		if (resultCode == 8899) {
			postWhenResumed(new HomeRefreshTask(this));
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnFlag;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// A second back press within 2000 ms stops the version check service, finishes, and
			// ends the process.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				Toast.makeText(getApplicationContext(),
						AppUtils.getString(R.string.click_again_to_quit), Toast.LENGTH_SHORT)
						.show();
				// Example: a first press at 10000 ms stores 10000; a press at 11500 ms is 1500 ms
				// later, not over 2000, so the app exits; a press at 12500 ms would toast again
				// and store 12500.
				lastBackPressTime = System.currentTimeMillis();
			} else {
				stopService(serviceIntent);
				finish();
				System.exit(0);
			}
			// The back key is consumed in both branches, so the default back handling never
			// finishes the activity on the first press.
			returnFlag = true;
		} else {
			returnFlag = super.onKeyDown(keyCode, event);
		}

		return returnFlag;

	}

	public void logout() {

		// Routed through the UI thread because callers such as the broadcast receiver need not be
		// on it.
		AppUtils.runOnUiThread(new HomeLogoutTask(this));

	}

	/**
	 * Substring match against the city_has_teanant array: if the array held "Foo", the name "Foo
	 * City" returns true. A null or empty name returns false without reading resources.
	 */
	public static boolean isCityHasTenant(String cityName) {
		if (!TextUtils.isEmpty(cityName)) {
			Logger.d("planck", "cityHasTenant");
			String[] cities = AppUtils.getResources().getStringArray(
					R.array.city_has_teanant);

			for (String c : cities) {
				Logger.d("planck", "c:" + c);
				if (cityName.contains(c)) {
					return true;
				}
			}
		}
		return false;
	}

}

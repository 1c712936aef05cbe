/*
 * Searches tenants by keyword and keeps a saved history of past keywords. Tapping search records
 * the keyword in SearchHistory, then runs SearchTenantLoadRunnable on PriorityTaskExecutor if the
 * network is up, or shows a toast if not. The history list is tenantList with historyAdapter and a
 * clear footer, and it refreshes through the onHistoryChanged callback. showOnly and showTenants
 * post their work to the UI thread, so code running off the main thread can call them to change
 * views. onDestroy writes the history back to storage.
 */
package com.meldezo.gfclient.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.domain.Tenant;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.LocationInfo;
import com.meldezo.gfclient.util.NetworkUtils;
import com.meldezo.gfclient.util.PriorityTaskExecutor;
import com.meldezo.gfclient.util.SearchHistory;
import com.meldezo.gfclient.util.SearchHistoryListener;
import com.meldezo.gfclient.viewholder.ViewHolder;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SearchTenantActivity extends ParentActivity implements TextWatcher, SearchHistoryListener {

    String latitude;
    String longitude;

    ArrayList<Tenant> tenants;
    String searchKeyword;
    SearchHistory searchHistory;
    SearchTenantHistoryAdapter historyAdapter;
    SearchTenantResultAdapter searchAdapter;
    private View footerView;
    BitmapUtils imageLoader;
    @ViewInject(R.id.recentList)
	ListView recentList;
    @ViewInject(R.id.noResultText)
	ViewGroup emptyContainer;
    @ViewInject(R.id.result_container)
	private ViewGroup resultContainer;
    @ViewInject(R.id.empty_container)
	private ViewGroup loadingContainer;
    @ViewInject(R.id.hint_text)
	TextView hintText;
    @ViewInject(R.id.tenant_list)
    private ListView tenantList;
    ViewHolder searchBar;
    @ViewInject(R.id.action_button)
	private Button actionButton;
    /**
     * The four state containers, set up in setupSearchViews after injection has filled the fields
     * they point to.
     */
    ViewGroup[] stateViews;
    @ViewInject(R.id.et_search)
    private EditText keywordInput;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_tenant);
		ViewUtils.inject(this);

		// The order matters: setupSearchViews needs the injected views, and initSearch adds the
		// footer and the history adapter after that.
		loadArguments();
		setupSearchViews();
		initSearch();

        imageLoader = new BitmapUtils(this);
        Animation anim = AnimationUtils.loadAnimation(AppUtils.getAppContext(), R.anim.pic_load_rotate);
        imageLoader.configDefaultImageLoadAnimation(anim);
        imageLoader.configDefaultImage(R.drawable.load_rule);
        // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, so a 100x100 thumbnail
        // takes 20,000 bytes instead of 40,000.
        imageLoader.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
	}

	private void initSearch() {
		searchHistory = SearchHistory.getInstance("SEARCH_BUSINESS_BY_KEY", 10);
		historyAdapter = new SearchTenantHistoryAdapter(this);

		footerView = View.inflate(this, R.layout.refresh_view, null);
		// The footer is added before setAdapter, because older ListView versions reject
		// addFooterView once an adapter is set.
		tenantList.addFooterView(footerView);

		footerView.setOnClickListener(new SearchTenantClearFooterClickListener(this));
		tenantList.setAdapter(historyAdapter);

		// Two listeners are registered, SearchTenantKeywordListener first and this activity
		// second, and both are told about each history change.
		searchHistory.addListener(new SearchTenantKeywordListener(this));

		// With no saved keywords the result container starts hidden.
		if (searchHistory.getItems().size() == 0) {
			hideResults();
		}
		searchHistory.addListener(this);
	}

    protected void hideResults() {
        resultContainer.setVisibility(View.INVISIBLE);
    }

    protected void showResults() {
        resultContainer.setVisibility(View.VISIBLE);
    }

    @Override
	protected void onDestroy() {
		super.onDestroy();
		// Saves the keyword list held in memory, including keywords added during this session.
		searchHistory.save();
	}

	private void setupSearchViews() {
		searchBar = new ViewHolder(findViewById(R.id.search_bar));
		searchBar.searchButton.setVisibility(View.VISIBLE);
		searchBar.rightIcon.setVisibility(View.VISIBLE);

		stateViews = new ViewGroup[] { resultContainer, recentList, emptyContainer, loadingContainer };

		actionButton.setText(getResources().getString(R.string.clear_history));
		actionButton.setOnClickListener(new SearchTenantClearButtonClickListener(this));
		searchBar.searchInput.addTextChangedListener(this);
		keywordInput.setHint("请输出入要搜索的商家");
	}

	private void loadArguments() {
        // The coordinates are turned into strings by concatenating them with an empty string.
        latitude = LocationInfo.latitude + "";
        longitude = LocationInfo.longitude + "";
        tenants = new ArrayList<Tenant>();
	}

	@OnClick(R.id.cancelButton)
	public void onBack(View v) {
		finish();
	}

	@OnClick(R.id.cmd_search)
	public void onSearch(View v) {
		// trim never returns null, so the null check below never fires and an empty keyword stays
		// an empty string.
		String keyword = searchBar.searchInput.getText().toString().trim();
		if (keyword == null)
			keyword = "";
		searchKeyword = keyword;
		// The keyword is saved before the network check, so offline searches and empty searches
		// still go into the history.
		searchHistory.add(keyword);
		if (!NetworkUtils.isNetworkAvailable()) {
			AppUtils.showToast("请检查网络");
		} else {
			AppUtils.showProgressDialog("正在搜索商家", null);
			// The progress dialog shown above stays up until something outside this method
			// dismisses it.
			PriorityTaskExecutor.getInstance().execute(new SearchTenantLoadRunnable(this, keyword));
		}
	}

	void showOnly(ViewGroup only) {
		runOnUiThread(new SearchTenantVisibilityRunnable(this, only));
	}

	protected void showTenants(List<Tenant> tenants) {
		AppUtils.runOnUiThread(new SearchTenantListRunnable(this, tenants));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Runs only when the field is cleared and saved keywords exist, and then brings the result
		// container back.
		if (TextUtils.isEmpty(s.toString())) {
			if (searchHistory.getItems().size() > 0) {
				showOnly(resultContainer);
			}
		}
	}

	@Override
	public void onHistoryChanged(LinkedList<String> history) {
		historyAdapter.notifyDataSetChanged();
	}

}

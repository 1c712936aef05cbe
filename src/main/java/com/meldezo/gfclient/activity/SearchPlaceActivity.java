/*
 * Lets the user type a place name and pick one of the suggestions from the AMap input-tips service
 * for the city passed in the intent. Each keystroke in the search field starts a new tips request,
 * and SearchPlaceInputtipsListener gets the answer. Tapping a suggestion returns its name,
 * district and adcode to the caller, and cancel or back closes the screen without a result. The
 * three show* methods switch between the error icon, the empty text and the result list, leaving
 * exactly one of the four views visible.
 */
package com.meldezo.gfclient.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.meldezo.gfclient.R;
import com.meldezo.gfclient.adapter.TipAdapter;
import com.meldezo.gfclient.util.Logger;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class SearchPlaceActivity extends ParentActivity implements
		TextWatcher, AdapterView.OnItemClickListener {

	@ViewInject(R.id.searchInput)
	EditText searchInput;

	@Override
	protected boolean shouldTrackActivity() {
		return false;
	}

	@ViewInject(R.id.resultList)
	private ListView resultList;
	@ViewInject(R.id.loadProgress)
	private ProgressBar loadingBar;
	@ViewInject(R.id.loadIcon)
	private ImageView errorIcon;
	@ViewInject(R.id.emptyText)
	private TextView emptyText;

	/**
	 * Nothing in this class assigns this field, so onCreate logs and sets whatever value it holds.
	 */
	private String initialKeyword;
	TipAdapter tipAdapter;
	/**
	 * The city filter for every tips request, taken from the INTENT_CITY extra.
	 */
	private String city;
	/**
	 * Created on the main thread, so the runnables posted by scheduleLoading run on the UI thread.
	 */
	private Handler handler = new Handler();
	boolean isReady = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.search_place);
		ViewUtils.inject(this);

		Intent intent = getIntent();
		city = intent.getStringExtra("INTENT_CITY");
		Logger.d("zyj", city + "..." + initialKeyword);
		// isCityValid returns true unconditionally, so the setup branch always runs and showError
		// is never reached from here.
		if (isCityValid()) {
			// The text is set before the watcher is attached, so filling the field does not send a
			// tips request.
			searchInput.setText(initialKeyword);
			searchInput.addTextChangedListener(this);

			tipAdapter = new TipAdapter(this);
			resultList.setAdapter(tipAdapter);
			resultList.setOnItemClickListener(this);
			scheduleLoading();
		} else
			showError();
	}

	private void scheduleLoading() {
		// Two delayed steps run in order, one at 100 ms and one at 800 ms, giving the layout time
		// to settle before they act.
		handler.postDelayed(new SearchPlaceFocusRunnable(this), 100L);
		handler.postDelayed(new SearchPlaceReadyRunnable(this), 800L);
	}

	private void hideKeyboard() {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
	}

	private void showError() {
		errorIcon.setVisibility(View.VISIBLE);
		loadingBar.setVisibility(View.INVISIBLE);
		resultList.setVisibility(View.INVISIBLE);
		emptyText.setVisibility(View.INVISIBLE);
	}

	protected void showEmptyState() {
		errorIcon.setVisibility(View.INVISIBLE);
		loadingBar.setVisibility(View.INVISIBLE);
		resultList.setVisibility(View.INVISIBLE);
		emptyText.setVisibility(View.VISIBLE);
	}

	private boolean isCityValid() {
		return true;
	}

	final void showResults() {
		errorIcon.setVisibility(View.INVISIBLE);
		loadingBar.setVisibility(View.INVISIBLE);
		resultList.setVisibility(View.VISIBLE);
		emptyText.setVisibility(View.INVISIBLE);
	}

	@OnClick(R.id.btnCancel)
	public void onBtCancel(View v) {
		hideKeyboard();
		// Leaves without calling setResult, so the caller gets the default cancelled result with
		// no data.
		finish();
		overridePendingTransition(R.anim.fade_in, 0);
	}

	@Override
	public void onBackPressed() {
		// The view argument is not used, so passing null is fine.
		onBtCancel(null);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String newText = s.toString().trim();
		// Each change builds a new Inputtips with a new listener, so several requests can be in
		// flight while the user types fast.
		Inputtips inputTips = new Inputtips(this, new SearchPlaceInputtipsListener(this));
		try {
			// An AMapException is only printed, so the list keeps its previous state.
			inputTips.requestInputtips(newText, city);
		} catch (AMapException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Tip item = tipAdapter.getTip(position);
        Intent intent = new Intent();
        intent.putExtra("RESULT_NAME", item.getName());
        intent.putExtra("RESULT_DISTRICT", item.getDistrict());
        intent.putExtra("RESULT_ADCODE", item.getAdcode());
        Logger.d("zyj", "Search Place:" + item.toString());
        intent.putExtra("checked", true);
        // The chosen place goes back with RESULT_CANCELED, so the caller has to read the extras
        // rather than check for RESULT_OK.
        setResult(RESULT_CANCELED, intent);
        // The keyboard is hidden before finish so it does not stay on screen over the previous
        // activity.
        hideKeyboard();
        finish();
        overridePendingTransition(0, 0);
    }

}

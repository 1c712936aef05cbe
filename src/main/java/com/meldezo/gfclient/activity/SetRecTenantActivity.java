/*
 * Shows recommended tenants the user must choose from before leaving. onCreate sets up the image
 * loader and calls loadTenants, which shows a retry page when offline or starts
 * SetRecTenantFetchRunnable otherwise. Tapping a row stores its position and opens a confirm
 * dialog. saveSelectedTenant then writes that tenant's tid to the current UserInfo and closes with
 * result code 8899. The back key is swallowed, so the screen cannot be dismissed that way.
 */
package com.meldezo.gfclient.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.domain.RecommendTenant;
import com.meldezo.gfclient.domain.UserInfo;
import com.meldezo.gfclient.ui.widget.ConfirmDialogBuilder;
import com.meldezo.gfclient.ui.widget.LoadPage;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.Logger;
import com.meldezo.gfclient.util.NetworkUtils;
import com.meldezo.gfclient.util.PokerLog;
import com.meldezo.gfclient.util.PriorityTaskExecutor;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class SetRecTenantActivity extends ParentActivity implements
		AdapterView.OnItemClickListener {

	List<RecommendTenant> tenants;
	private RecTenantAdapter adapter;
	private ListView listView;
	LoadPage loadPage;
	/**
	 * Set in onItemClick and read by saveSelectedTenant, so a row must be tapped before a save
	 * happens.
	 */
	int selectedPosition;
	BitmapUtils imageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.d("zyj","SetRecTenantActivity");
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.set_rec_tenant);
		listView = (ListView) findViewById(R.id.listView);
		loadPage = (LoadPage) findViewById(R.id.loadPage);

        imageLoader = new BitmapUtils(this);
        Animation anim = AnimationUtils.loadAnimation(AppUtils.getAppContext(), R.anim.pic_load_rotate);
        imageLoader.configDefaultImageLoadAnimation(anim);
        imageLoader.configDefaultImage(R.drawable.load_rule);
        imageLoader.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
		tenants = new ArrayList<RecommendTenant>();
		loadTenants();
	}

	final void loadTenants() {
        if (!NetworkUtils.isNetworkAvailable()) {
        	// SetRecTenantLoadClickListener is attached as the retry action, so the user can try
        	// loading again once the network is back.
        	loadPage.setCurrentPage(2);
			loadPage.setRetryAction(new SetRecTenantLoadClickListener(this), AppUtils.getString(R.string.errorWifi));
		} else {
			PriorityTaskExecutor.getInstance().execute(new SetRecTenantFetchRunnable(this));
		}
	}

	void setupList(List<RecommendTenant> tenants) {
		// The adapter is built only on the first call. Later calls reuse it, so the list passed in
		// on later calls is ignored.
		if (adapter == null) {
			adapter = new RecTenantAdapter(this, tenants);
		}
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		selectedPosition = position;
		new ConfirmDialogBuilder(this).build()
				.setTitle(tenants.get(selectedPosition).getTname())
				.setPositiveButton("确定", new SetRecTenantConfirmClickListener(this))
				.setNegativeButton("取消", new SetRecTenantNoopClickListener(this)).show();
	}

	protected void submitSelection() {
		// The progress dialog shown here is not dismissed in this method.
		AppUtils.showProgressDialog("正在加载中...",null);
		PriorityTaskExecutor.getInstance().execute(new SetRecTenantSubmitRunnable(this));
	}

	final void saveSelectedTenant() {
			UserInfo.getCurrentUserInfo().setTid(
					tenants.get(selectedPosition).getTid());
			// The tid is saved locally before finish, so the choice lasts after this screen
			// closes.
			UserInfo.saveToLocal();
			PokerLog.log("tid----------"+UserInfo.getCurrentUserInfo().getTid());
		setResult(8899, new Intent());
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true marks the back key as handled, so the default back action, which
			// would finish the activity, never runs.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}

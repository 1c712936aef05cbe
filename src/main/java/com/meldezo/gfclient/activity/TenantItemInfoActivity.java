/*
 * Shows one service item of a tenant. The Tenant and TenantItem arrive as serializable extras
 * through start, and their name and ids feed the title and a background load. loadData checks the
 * network first and either shows a retry state or queues TenantItemLoadTask. refresh posts
 * TenantItemBindTask to the UI thread to fill the views. The right title button opens order
 * submission for this item.
 */
package com.meldezo.gfclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.domain.ProjectInfo;
import com.meldezo.gfclient.domain.Tenant;
import com.meldezo.gfclient.domain.TenantItem;
import com.meldezo.gfclient.ui.widget.LoadPage;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.NetworkUtils;
import com.meldezo.gfclient.util.PriorityTaskExecutor;

public class TenantItemInfoActivity extends BaseActivity implements OnClickListener {

	private ImageView backButton;
	private TextView titleView;
	TextView nameText;
	TextView priceText;
	TextView durationText;
	TextView effectText;
	TextView crowdText;
	TextView noticeText;
	ImageView avatarView;
	/** 加载页面 */
	LoadPage loadPage;
	/** 商家id */
	String tenantId;
	/** 服务项目id */
	String itemId;
	/** 商家名字 */
	private String tenantName;
	/** 商家详细信息 */
	private Tenant tenant;
	/** 服务项信息 */
	private TenantItem tenantItem;

	/** 项目信息 */
	ProjectInfo projectInfo;

	@Override
	protected void initView() {
		// requestWindowFeature has to come before setContentView, or Android throws once the
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_tenant_service_info);

		Intent intent = getIntent();
		tenant = (Tenant) intent.getSerializableExtra("tenant");
		tenantItem = (TenantItem) intent.getSerializableExtra("item");

		// Precondition: both extras are present. start guarantees this by launching only with
		// non-null tenant and item.
		tenantId = tenant.getTid();
		itemId = tenantItem.getIid();
		tenantName = tenant.getTname();

		titleView = (TextView) findViewById(R.id.tv_title_text);
		titleView.setText(tenantName);

		nameText = (TextView) findViewById(R.id.tv_tsitem_status);
		priceText = (TextView) findViewById(R.id.tv_tsitem_description);
		durationText = (TextView) findViewById(R.id.tv_tsitem_time);
		effectText = (TextView) findViewById(R.id.tv_tsitem_phone);
		crowdText = (TextView) findViewById(R.id.tv_tsitem_address);
		noticeText = (TextView) findViewById(R.id.tv_tsitem_price);
		backButton = (ImageView) findViewById(R.id.iv_tsitem_backbtn);
		avatarView = (ImageView) findViewById(R.id.iv_tsitem_logo);

		View buyView = findViewById(R.id.btn_title_rightbtn);
		buyView.setOnClickListener(this);

		loadPage = (LoadPage) findViewById(R.id.vp_load);
		loadData();
	}

	final void loadData() {
		// With no network, no request is queued. Page 2 is shown instead, with a retry button
		// labelled from R.string.btn_retry.
		if (!NetworkUtils.isNetworkAvailable()) {
			loadPage.setCurrentPage(2);
			loadPage.setRetryAction(new TenantItemReloadClickListener(this), AppUtils.getString(R.string.btn_retry));
		} else {
			PriorityTaskExecutor.getInstance().execute(new TenantItemLoadTask(this));
		}
	}

	protected void refresh() {
		// Binding is posted to the UI thread, so this may be called from a worker thread.
		AppUtils.runOnUiThread(new TenantItemBindTask(this));
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(new TenantItemBackClickListener(this));
	}

	@Override
	public void onClick(final View v) {
		// In this class the listener is registered only on the right title button, so a click here
		// starts order submission for the current tenant and item.
		SubmitOrderActivity.launchWithItem(this, tenant, tenantItem);
	}

	@Override
	public void onBackPressed() {
		finish();
		AppUtils.applySlideOutTransition(this);
	}

	public static void start(final Activity context, final Tenant tenant, final TenantItem item) {
		// Does nothing if any argument is null, so initView never receives a missing extra from
		// this launcher.
		if (context != null && tenant != null && item != null) {
			final Intent intent = new Intent(context, TenantItemInfoActivity.class);
			intent.putExtra("tenant", tenant);
			intent.putExtra("item", item);
			context.startActivity(intent);
		}
	}
}

/*
 * Builds and submits one order from one of three starting points: a tenant with a chosen employee,
 * a tenant with a chosen item, or an existing PayOrderInfo from the order detail screen. Each
 * static launcher puts its data and a START_METHOD code into the intent. onCreate injects the
 * views and then calls parseIntent, which reads the code, builds payOrderInfo and runs the
 * matching init method. For the first two modes, that init method also queues a background
 * runnable for the missing half of the order. The user picks a time through OrderSetTimeActivity,
 * and that result comes back through onActivityResult; submitting first checks that item,
 * employee, price and time are all present, then queues SubmitOrderRunnable.
 */
package com.meldezo.gfclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.domain.EmployeeInfo;
import com.meldezo.gfclient.domain.OrderEmployee;
import com.meldezo.gfclient.domain.OrderItem;
import com.meldezo.gfclient.domain.PayOrderInfo;
import com.meldezo.gfclient.domain.Tenant;
import com.meldezo.gfclient.domain.TenantItem;
import com.meldezo.gfclient.domain.UserInfo;
import com.meldezo.gfclient.ui.widget.DownSelectLayout;
import com.meldezo.gfclient.ui.widget.LoadPage;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.Logger;
import com.meldezo.gfclient.util.PriorityTaskExecutor;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.List;

/**
 * 提交订单
 * 
 */
public class SubmitOrderActivity extends ParentActivity {

	/**
	 * Values carried in the START_METHOD extra. parseIntent throws for any other value, including
	 * the -1 it reads when the extra is absent.
	 */
	private static final int START_METHOD_EMPLOYEE = 1;
	private static final int START_METHOD_ITEM = 2;
	static final int START_METHOD_PAY_INFO = 3;

	/** tenant data */
	private Tenant tenant;
	/**
	 * Only the employee start mode fills this; only the item start mode fills tenantItem below.
	 */
	private EmployeeInfo employee;
	private TenantItem tenantItem;

	/** employee data */
	protected List<OrderEmployee> employees;

	/** item data */
	protected List<OrderItem> orderItems;

	int startMethod;

	/** 有tenant, 予以显示 */
	@ViewInject(R.id.tenant_name_text)
	private TextView tenantNameText;

	@ViewInject(R.id.employee_item)
	TextView employeeText;

	@ViewInject(R.id.item_item)
	TextView itemNameText;

	@ViewInject(R.id.item_price)
	private TextView priceText;

	@ViewInject(R.id.comet_item)
	private TextView comeTimeText;

	@ViewInject(R.id.submit_order_arrow_1)
	ImageView employeeArrow;

	@ViewInject(R.id.submit_order_arrow_2)
	ImageView itemArrow;

	@ViewInject(R.id.select_employee_layout)
	DownSelectLayout employeeSelectLayout;

	@ViewInject(R.id.select_item_layout)
	DownSelectLayout itemSelectLayout;

	@ViewInject(R.id.page_loading)
	LoadPage loadPage;

	@ViewInject(R.id.row_choose_employee)
	private ViewGroup employeeRow;

	@ViewInject(R.id.row_choose_item)
	private ViewGroup itemRow;

	@ViewInject(R.id.title_text)
	private TextView titleText;

	@ViewInject(R.id.title_right_arrow)
	private ImageView rightButton;

	/** 要提交的订单数据 */
	PayOrderInfo payOrderInfo;

	/** 从订单详情带订单信息启动 */
	public static void launchWithPayInfo(OrderDetailActivity activity, PayOrderInfo info, String tenantPhone) {
		// Only info is checked. The tenant phone travels as its own extra because this mode passes
		// no Tenant that parseIntent could read it from.
		if (info != null) {
			Intent intent = new Intent(activity, SubmitOrderActivity.class);
			intent.putExtra("payInfo", info);
			intent.putExtra("tphone", tenantPhone);
			intent.putExtra("START_METHOD", START_METHOD_PAY_INFO);
			activity.startActivity(intent);
		}
	}

	/** 带tenant和item启动 */
	public static void launchWithItem(Activity activity, Tenant tenant, TenantItem item) {
		// If any argument is null, nothing is started; parseIntent dereferences the tenant without
		// its own check.
		if (activity != null && tenant != null && item != null) {
			Intent intent = new Intent(activity, SubmitOrderActivity.class);
			intent.putExtra("tenant", tenant);
			intent.putExtra("item", item);
			intent.putExtra("START_METHOD", START_METHOD_ITEM);
			activity.startActivity(intent);
		}
	}

	/** 带tenant和employee启动 */
	public static void launchWithEmployee(Activity activity, Tenant tenant, EmployeeInfo employee) {
		if (activity != null && tenant != null && employee != null) {
			Intent intent = new Intent(activity, SubmitOrderActivity.class);
			intent.putExtra("tenant", tenant);
			intent.putExtra("employee", employee);
			intent.putExtra("START_METHOD", START_METHOD_EMPLOYEE);
			activity.startActivity(intent);
		}
	}

	String userId;

	/**
	 * Views must be injected before parseIntent, because every init path writes to the injected
	 * rows and texts.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_submit_order);
		ViewUtils.inject(this);

		parseIntent();

		titleText.setText("提交订单");
		rightButton.setVisibility(View.GONE);
	}

	/**
	 * Each accepted branch sets payOrderInfo and tenantPhone. The tenant-name line after the
	 * switch and the click handlers both depend on payOrderInfo being set.
	 */
	private void parseIntent() {
		userId = UserInfo.getCurrentUserInfo().getUid();

		Intent intent = getIntent();
		startMethod = intent.getIntExtra("START_METHOD", -1);

		// 分别初始化订单信息
		switch (startMethod) {
		case START_METHOD_EMPLOYEE:
			tenant = (Tenant) intent.getSerializableExtra("tenant");
			tenantPhone = tenant.getTphone();
			employee = (EmployeeInfo) intent.getSerializableExtra("employee");
			payOrderInfo = new PayOrderInfo(tenant, employee);
			initEmployeeOrder();
			break;
		case START_METHOD_ITEM:
			tenant = (Tenant) intent.getSerializableExtra("tenant");
			tenantPhone = tenant.getTphone();
			tenantItem = (TenantItem) intent.getSerializableExtra("item");
			payOrderInfo = new PayOrderInfo(tenant, tenantItem);
			initItemOrder();
			break;
		// Item and employee already come from the old order, so no lookup is queued.
		case START_METHOD_PAY_INFO:
			payOrderInfo = (PayOrderInfo) intent.getSerializableExtra("payInfo");
			tenantPhone = intent.getStringExtra("tphone");
			initPayInfoOrder();
			break;
		default:
			throw new RuntimeException("启动方式不合法");
		}

		tenantNameText.setText(payOrderInfo.getTnameStr());
	}

	/**
	 * Set in every start mode: from the Tenant in the employee and item modes, and from the tphone
	 * extra in the pay-info mode.
	 */
	protected String tenantPhone;

	/** 已有订单信息, 清空服务时间 */
	private void initPayInfoOrder() {
		// Clearing the time forces a fresh pick, because submit refuses a null cometime. Both rows
		// are made unclickable since item and employee are fixed.
		payOrderInfo.setCometimeLong(null);
		itemNameText.setText(payOrderInfo.getIname());
		employeeText.setText(payOrderInfo.getEname());

		employeeRow.setClickable(false);
		itemRow.setClickable(false);
		loadPage.setCurrentPage(-1);
	}

	/**
	 * The item is fixed by the launcher, so the employee row is made unclickable and left blank
	 * while SubmitOrderEmployeeRunnable, given this activity, runs on the shared executor.
	 */
	final void initItemOrder() {
		employeeText.setText("");
		itemNameText.setText(payOrderInfo.getIname());
		setPrice(payOrderInfo.getIprice());
		employeeRow.setClickable(false);

		PriorityTaskExecutor.getInstance().execute(new SubmitOrderEmployeeRunnable(this));
	}

	/**
	 * Shows the price as a whole number: "128.9" parses to 128.9 and the int cast truncates it to
	 * 128. A null, empty or non-numeric string throws inside parseDouble, and the catch blanks the
	 * text; initEmployeeOrder uses this to clear the price by passing "".
	 */
	final void setPrice(String price) {
		try {
			priceText.setText("" + (int) Double.parseDouble(price));
			return;
		} catch (Exception e) {
			priceText.setText("");
		}

	}

	/**
	 * Mirror of initItemOrder: the employee is fixed, so the item row is made unclickable, item
	 * name and price are blanked, and SubmitOrderItemRunnable is queued with this activity.
	 */
	final void initEmployeeOrder() {
		itemRow.setClickable(false);
		employeeText.setText(payOrderInfo.getEcodeAndName());

		setPrice("");
		itemNameText.setText("");

		PriorityTaskExecutor.getInstance().execute(new SubmitOrderItemRunnable(this));
	}

	@OnClick({ R.id.row_choose_employee, R.id.row_choose_item, R.id.row_choose_time, R.id.submit_order, R.id.title_right_arrow, R.id.title_left_arrow })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_arrow:
			onBackPressed();
			break;

		// Tapping a row collapses its drop-down and sets its arrow to the up image.
		case R.id.row_choose_employee:
			employeeSelectLayout.collapse();
			setArrowState(employeeArrow, false);
			break;

		case R.id.row_choose_item:
			itemSelectLayout.collapse();
			setArrowState(itemArrow, false);
			break;
		case R.id.row_choose_time:

			// A time can be chosen only after an employee id is set, because the time screen is
			// opened with the tenant and employee ids.
			if (TextUtils.isEmpty(payOrderInfo.getEid())) {
				AppUtils.showToast("请先选择技师");
				return;
			}

			if (TextUtils.isEmpty(payOrderInfo.getTid()) || TextUtils.isEmpty(payOrderInfo.getEid())) {
				AppUtils.showToast("tid,eid 不合法,无法选择时间");
				return;
			}

			OrderSetTimeActivity.start(this, payOrderInfo.getTid(), payOrderInfo.getEid());
			AppUtils.applySlideInTransition(this);

			break;
		case R.id.submit_order:
			// All four values must be present. In the pay-info mode the time was cleared on entry,
			// so the user must have picked a new one here.
			if (TextUtils.isEmpty(payOrderInfo.getIid()) || TextUtils.isEmpty(payOrderInfo.getEid()) || TextUtils.isEmpty(payOrderInfo.getIprice())
					|| payOrderInfo.getCometimeLong() == null) {
				AppUtils.showToast("请先填完订单");
				return;
			}

			submitOrder();

			break;
		}

	}

	@Override
	public void onBackPressed() {
		finish();
		AppUtils.applySlideOutTransition(this);
	}

	/**
	 * The progress dialog is shown before the runnable is queued, so it is already up when the
	 * background submission starts.
	 */
	private void submitOrder() {
		AppUtils.showProgressDialog("正在提交订单", null);
		PriorityTaskExecutor.getInstance().execute(new SubmitOrderRunnable(this));
	}

	@Override
	protected boolean shouldTrackActivity() {
		return false;
	}

	/**
	 * Stores the picked time on payOrderInfo, then shows the string that PayOrderInfo.getCometime
	 * returns instead of formatting the value here.
	 */
	public void onTimeSelected(Long time) {
		Logger.log("zzz", "payInfo:" + payOrderInfo);
		payOrderInfo.setCometimeLong(time);
		comeTimeText.setText(payOrderInfo.getCometime());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 33:// 订单时间选择完成
			if (resultCode == 333) {// 设置完成
				// -1 is the fallback when the btime extra is missing, so only a supplied value
				// reaches onTimeSelected.
				long time = data.getLongExtra("btime", -1);
				if (time != -1) {
					onTimeSelected(time);
				}
			}
		default:
			break;
		}
	}

	/**
	 * false shows the up arrow and true shows the down arrow; this class calls it only with false.
	 */
	void setArrowState(ImageView arrow, boolean down) {
		if (down)
			arrow.setImageResource(R.drawable.arrow_down_green);
		else
			arrow.setImageResource(R.drawable.arrow_up_green);
	}
}

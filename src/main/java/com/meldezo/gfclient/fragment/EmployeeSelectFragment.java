/*
 * Shows a shop's employees in a horizontal cover flow, loads them page by page, and starts order
 * submission for the chosen employee. onCreateView finds the views and reads the tenant from the
 * host TenantActivity before onActivityCreated starts the first load through LoadEmployeesTask.
 * Selecting a cover posts a text update to the UI thread. Selecting the last loaded cover queues
 * the next page on PriorityTaskExecutor. The employees list, pageIndex and loadingMore are shared
 * with those tasks.
 */
package com.meldezo.gfclient.fragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import at.technikum.mti.fancycoverflow.FancyCoverFlow;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.activity.SubmitOrderActivity;
import com.meldezo.gfclient.activity.TenantActivity;
import com.meldezo.gfclient.adapter.CoverFlowAdapter;
import com.meldezo.gfclient.domain.EmployeeInfo;
import com.meldezo.gfclient.domain.Tenant;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.ui.widget.LoadPage;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.Logger;
import com.meldezo.gfclient.util.NetworkUtils;
import com.meldezo.gfclient.util.PriorityTaskExecutor;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 技师选择
 */

public class EmployeeSelectFragment extends Fragment
		implements View.OnClickListener, AdapterView.OnItemSelectedListener, FancyCoverFlow.OnSelectedViewClickListener {

	@ViewInject(R.id.employee_coverflow)
	private FancyCoverFlow coverFlow;

	@ViewInject(R.id.employee_confirm)
	private Button confirmButton;
	@ViewInject(R.id.employee_name)
	TextView nameText;
	@ViewInject(R.id.employee_phone)
	TextView phoneText;
	@ViewInject(R.id.employee_rating)
	TextView ratingText;

	TextView distanceText;

	CoverFlowAdapter coverAdapter;
	EmployeeInfo selectedEmployee;
	LoadPage loadPage;
	Tenant tenant;

	/**
	 * LoadEmployeesTask replaces this list with the first page, which is null when the request
	 * fails, and loadMore appends later pages to it.
	 */
	List<EmployeeInfo> employees = new ArrayList<EmployeeInfo>();
	protected int pageSize = 5;
	/**
	 * Next page to request: LoadEmployeesTask sets it to 2, and each loadMore call increments it,
	 * even when that page came back empty.
	 */
	protected int pageIndex;
	/**
	 * Set before a next-page task is queued so that further selections do not queue another one.
	 */
	boolean loadingMore = false;

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Loading starts here so that the tenant and loadPage assigned in onCreateView are already
		// available.
		loadEmployees();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View result = View.inflate(getActivity(), R.layout.layout_employee_select, null);
		loadPage = (LoadPage) result.findViewById(R.id.loadpage);
		tenant = ((TenantActivity) getActivity()).getTenant();

		coverFlow = (FancyCoverFlow) result.findViewById(R.id.employee_coverflow);
		confirmButton = (Button) result.findViewById(R.id.employee_confirm);
		nameText = (TextView) result.findViewById(R.id.employee_name);
		phoneText = (TextView) result.findViewById(R.id.employee_phone);
		ratingText = (TextView) result.findViewById(R.id.employee_rating);
		distanceText = (TextView) result.findViewById(R.id.employee_distance);

		coverAdapter = new CoverFlowAdapter();
		coverFlow.setAdapter(coverAdapter);
		coverFlow.setOnItemSelectedListener(this);
		coverFlow.setOnSelectedViewClickListener(this);
		// Unselected covers keep full alpha but get zero saturation and half scale, with no
		// spacing and no rotation.
		coverFlow.setUnselectedAlpha(1);
		coverFlow.setUnselectedSaturation(0);
		coverFlow.setUnselectedScale(0.5F);
		coverFlow.setSpacing(0);
		coverFlow.setMaxRotation(0);
		coverFlow.setScaleDownGravity(0.2F);
		coverFlow.setActionDistance(Integer.MAX_VALUE);
		confirmButton.setOnClickListener(this);

		return result;
	}

	protected void loadEmployees() {
		// Without a network the error page is shown with a retry action, and no request is made.
		if (!NetworkUtils.isNetworkAvailable()) {
			loadPage.setCurrentPage(2);
			loadPage.setRetryAction(new RetryLoadListener(this), AppUtils.getString(R.string.err_network));
		} else {
			PriorityTaskExecutor.getInstance().execute(new LoadEmployeesTask(this));
		}
	}

	final void selectEmployee(EmployeeInfo employee) {
		selectedEmployee = employee;
		// The text views are changed through TextUpdateTask, which is posted to the UI thread.
		AppUtils.runOnUiThread(new TextUpdateTask(this));
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		try {
			selectEmployee(coverAdapter.getEmployee(position));
			// The next page is fetched only when the last loaded cover is selected, the adapter is
			// not marked finished and no load is pending; for example, with 5 employees, selecting
			// position 4 queues LoadMoreEmployeesTask.
			if (!coverAdapter.isLoadFinished() && !loadingMore && position == employees.size() - 1) {
				loadingMore = true;
				PriorityTaskExecutor.getInstance().execute(new LoadMoreEmployeesTask(this));
			}
		} catch (IndexOutOfBoundsException ioobe) {
			ioobe.printStackTrace();
		} catch (Exception e) {
		}
	}

	protected void loadMore() {
		Logger.debug("planck", "loadMore");
		final List<EmployeeInfo> more = HttpApi.loadList(
				ApiUrls.getTenantEmployeeListUrl(tenant.getTid(), pageIndex, pageSize), EmployeeInfo.class);
		// Blocks the calling thread for 1.5 seconds after the request, before pageIndex advances.
		SystemClock.sleep(1500L);
		pageIndex++;
		// A null or empty result marks the adapter finished, so onItemSelected stops asking for
		// more pages.
		if (more != null && more.size() > 0) {
			// The list and the cover flow change on the UI thread, which reads them.
			AppUtils.runOnUiThread(new Runnable() {
				public void run() {
					employees.addAll(more);
					coverAdapter.setEmployees(employees);
				}
			});
		} else {
			coverAdapter.markLoadFinished();
			Logger.debug("planck", "noMore");
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.employee_confirm:
			submitOrder();
			break;
		}
	}

	private void submitOrder() {
		EmployeeInfo employee = selectedEmployee;
		// The tenant is read again from the host activity, and the order uses the currently
		// selected employee, which is null until the first page is shown.
		Tenant tenant = ((TenantActivity) getActivity()).getTenant();
		Logger.debug("zzz", tenant + ".." + employee);
		SubmitOrderActivity.launchWithEmployee(getActivity(), tenant, employee);
	}

	@Override
	public void onSelectedViewClick(View selectedView, int position) {
		submitOrder();
	}
}

/*
 * Picker callback for choosing the order's employee. It inflates item_down_select rows showing
 * code and name, and resets the arrow state on reset. On a pick it copies the employee's code,
 * name and id into payOrderInfo and updates the employee text.
 */
package com.meldezo.gfclient.activity;

import android.view.View;
import android.widget.TextView;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.domain.OrderEmployee;
import com.meldezo.gfclient.ui.widget.DownSelectAdapterCallback;
import com.meldezo.gfclient.util.AppUtils;

/**选定技师时候
 */
class SubmitOrderEmployeeSelectListener implements DownSelectAdapterCallback {

	final SubmitOrderActivity activity;
	private OrderEmployee lastSelected;
	SubmitOrderEmployeeSelectListener(SubmitOrderActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void reset() {

		activity.setArrowState(activity.itemArrow, true);
	}

	@Override
	public void setItem(int i,Object item) {
		OrderEmployee orderEmployee = (OrderEmployee) item;
		// Picking a different employee clears the chosen time, puts the previous pick back into
		// the list and removes the new one, so the list leaves out the current pick. E.g. with A,
		// B, C listed, picking B leaves A, C, and picking C then leaves A, B. Picking the current
		// employee again skips all of this.
		if (!orderEmployee.getEid().equals(activity.payOrderInfo.getEid())) {
			activity.onTimeSelected(null);

			//prevent duplicate selection
			if (lastSelected != null) {
				activity.employees.add(lastSelected);
			}

			activity.employees.remove(orderEmployee);
			lastSelected = orderEmployee;

		}

		activity.payOrderInfo.setEcode(orderEmployee.getEcode());
		activity.payOrderInfo.setEname(orderEmployee.getEname());
		activity.payOrderInfo.setEid(orderEmployee.getEid());


		activity.employeeText.setText(activity.payOrderInfo.getEcodeAndName());
	}

	@Override
	public View createView(int i) {

		return View.inflate(AppUtils.getAppContext(), R.layout.item_down_select, null);
	}

	@Override
	public void bindView(int i, Object item, View view) {

		TextView textView = (TextView) view.findViewById(R.id.v_text);
		OrderEmployee orderEmployee = (OrderEmployee)item;
		textView.setText(orderEmployee.getEcodeAndName());
	}


}

/*
 * Drives a drop-down picker of order items on the submit order screen. createView and bindView
 * build each row from item_select_view and show the item name. setItem copies the picked item's
 * name, id and price into payOrderInfo and updates the price and name views. reset sets the
 * employee arrow state.
 */
package com.meldezo.gfclient.activity;

import android.view.View;
import android.widget.TextView;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.domain.OrderItem;
import com.meldezo.gfclient.ui.widget.DownSelectAdapterCallback;
import com.meldezo.gfclient.util.AppUtils;

class OrderItemPickerCallback implements DownSelectAdapterCallback {
	/**
	 * Item most recently taken out of owner.orderItems by setItem; null until the first swap, so
	 * the first pick only removes.
	 */
	private OrderItem lastItem;
	
	final SubmitOrderActivity owner;

    OrderItemPickerCallback(final SubmitOrderActivity owner) {
        this.owner = owner;
    }

    @Override
    public void reset() {
		owner.setArrowState(owner.employeeArrow, true);
	}

	@Override
	public void setItem(int index, Object item) {
		OrderItem orderItem = (OrderItem) item;
		// Put the previously picked item back into the list and take the new one out
		if (!orderItem.getIid().equals(owner.payOrderInfo.getIid())) {
			if(lastItem != null) {
				owner.orderItems.add(lastItem);
			}
			owner.orderItems.remove(orderItem);
			lastItem = orderItem;
		}
		
		owner.payOrderInfo.setIname(orderItem.getIname());
		owner.payOrderInfo.setIid(orderItem.getIid());
		owner.payOrderInfo.setIprice(orderItem.getIprice());
		
		owner.setPrice(owner.payOrderInfo.getIprice());
		owner.itemNameText.setText(owner.payOrderInfo.getIname());
	}

	@Override
	public void bindView(int index, Object item, View view) {
		// The row reuses the employee_name_text view from the shared layout to show the item name.
		TextView employeeNameText = (TextView) view.findViewById(R.id.employee_name_text);
		OrderItem orderItem = (OrderItem) item;

		employeeNameText.setText(orderItem.getIname());
	}

	@Override
	public View createView(int index) {
		return View.inflate(AppUtils.getAppContext(), R.layout.item_select_view, null);
	}
}

package com.meldezo.gfclient.domain;

import android.widget.TextView;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.util.AppUtils;

/**
 * One of the user's orders in the order list: the order's detail with its id and the shop's logo
 * and phone.
 */
public class UserOrder extends OrderDetail {
	private String bid;
	private String tlogo;
	private String tphone;

	public String getBid() {
		return bid;
	}

	public String getTlogo() {
		return tlogo;
	}

	public String getTphone() {
		return tphone;
	}

	/**
	 * Shows the state's name; an unknown state shows nothing.
	 */
	public void setStatus(TextView view) {
		String[] names = AppUtils.getResources().getStringArray(R.array.order_status);
		int status = getBstatus();
		view.setText(status >= 0 && status < names.length ? names[status] : "");
	}
}

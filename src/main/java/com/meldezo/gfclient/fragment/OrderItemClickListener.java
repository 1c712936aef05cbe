/*
 * Opens the detail screen for the one order it holds: a click passes that order's bid and tphone
 * to OrderDetailActivity.start, then plays the slide-in transition on the fragment's activity.
 */
package com.meldezo.gfclient.fragment;

import android.view.View;
import android.view.View.OnClickListener;

import com.meldezo.gfclient.activity.OrderDetailActivity;
import com.meldezo.gfclient.domain.UserOrder;
import com.meldezo.gfclient.util.AppUtils;

class OrderItemClickListener implements OnClickListener {
	final HomeOrderFragment fragment;
	private UserOrder order;
	public OrderItemClickListener(HomeOrderFragment fragment, UserOrder order) {
		this.fragment = fragment;
		this.order = order;
	}
	@Override
	public void onClick(View view) {
		OrderDetailActivity.start(fragment.getActivity(), order.getBid(), order.getTphone());
		AppUtils.applySlideInTransition(fragment.getActivity());
	}
}

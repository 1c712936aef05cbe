/*
 * Shows one order's details in a fixed set of text views. The layout is inflated with the
 * application context when the fragment object is built, so showDetail can fill the views before
 * or after onCreateView. onCreateView returns that same view every time.
 */
package com.meldezo.gfclient.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.domain.OrderDetail;
import com.meldezo.gfclient.util.AppUtils;

public class OrderDetailFragment extends Fragment {
	// 详细订单信息视图
	private View rootView = View.inflate(AppUtils.getAppContext(), R.layout.layout_detailorder, null);
	private TextView tenantNameText = (TextView) rootView.findViewById(R.id.detailorder_tenant_name),
			itemNameText = (TextView) rootView.findViewById(R.id.detailorder_item_name),
			codeText = (TextView) rootView.findViewById(R.id.detailorder_ecode),
			priceText = (TextView) rootView.findViewById(R.id.price),
			beginTimeText = (TextView) rootView.findViewById(R.id.detailorder_begintime),
			endTimeText = (TextView) rootView.findViewById(R.id.detailorder_endtime);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return rootView;
	}

	/**
	 * Each getter's value is set as it is; detailOrder must not be null, or the first call throws.
	 */
	public void showDetail(OrderDetail detailOrder) {
		tenantNameText.setText(detailOrder.getTnameStr());
		itemNameText.setText(detailOrder.getInameStr());
		codeText.setText(detailOrder.getEcodeName());
		priceText.setText(detailOrder.getIpriceStr());
		beginTimeText.setText(detailOrder.getBtimeStr());
		endTimeText.setText(detailOrder.getBotimeStr());
	}
}

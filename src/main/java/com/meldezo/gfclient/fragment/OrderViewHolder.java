/*
 * Holds the icon and six text views of one order row.
 */
package com.meldezo.gfclient.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class OrderViewHolder {
	public ImageView iconView;
	public TextView nameView, addressView,priceView,statusView, dateView,typeView;
}

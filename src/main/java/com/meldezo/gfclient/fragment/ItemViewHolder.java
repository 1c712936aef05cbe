/*
 * Holds one list row's child views so a recycled row can be bound without finding them again.
 */
package com.meldezo.gfclient.fragment;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
	ImageView imageView;
    TextView nameText;
    TextView titleText;
    TextView durationText;
    TextView priceText;
    ViewGroup clickArea;
}

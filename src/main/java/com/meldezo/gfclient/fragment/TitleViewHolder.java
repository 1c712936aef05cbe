/*
 * Holds the title row's text view, stored in the tag of the cached title view.
 */
package com.meldezo.gfclient.fragment;

import android.widget.TextView;

/**
 * 标题项的ViewHolder
 */
class TitleViewHolder{
	TextView titleText;
}

/*
 * Holder for one time slot: its index, display text, label view and a minutes value.
 */
package com.meldezo.gfclient.activity;

import android.widget.TextView;

class TimeSlotHolder {

	final OrderSetTimeActivity activity;
	/**
	 * Passed by TimeSlotClickListener to getTimeByHourMin to build the booking time.
	 */
	public long minutes;
	public int index;
	public String text;
	public TextView label;

	public TimeSlotHolder(OrderSetTimeActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

}

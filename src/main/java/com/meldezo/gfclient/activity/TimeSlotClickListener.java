/*
 * Click handler for one time slot. If the slot's label is tagged selectable, it converts the
 * slot's minutes on the selected day into a time, returns it as btime with result code 333 and
 * closes the screen. Otherwise it toasts that the slot cannot be chosen.
 */
package com.meldezo.gfclient.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.meldezo.gfclient.domain.WorkTime;
import com.meldezo.gfclient.util.AppUtils;

class TimeSlotClickListener implements View.OnClickListener {
	final OrderSetTimeActivity activity;
	private final TimeSlotHolder holder;
	private final TextView label;

	TimeSlotClickListener(OrderSetTimeActivity activity, TextView label, TimeSlotHolder holder) {
		this.activity = activity;
		this.label = label;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		WorkTime worktime = activity.workTimes.get(activity.selectedIndex);
		// The label's tag must be a Boolean; a missing tag would unbox null and throw.
		boolean selectable = (Boolean) label.getTag();
		if (selectable) {
			// The day comes from selectedIndex, so the same slot yields different times on
			// different days.
			long btime = worktime.getTimeByHourMin(holder.minutes);
			Intent data = new Intent();
			data.putExtra("btime", btime);
			activity.setResult(333, data);
			activity.finish();
		} else {
			AppUtils.showToast("这个时间段不可选");
		}
	}
}

package com.meldezo.gfclient.domain;

import java.util.Calendar;
import java.util.Date;

/**
 * One day of an employee's work times: the day (epoch milliseconds) and its booked time slots,
 * their numbers (from 1) joined by commas.
 */
public class WorkTime {
	private long date;
	private String time;

	public Date getDate() {
		return new Date(date);
	}

	public String getTime() {
		return time == null ? "" : time;
	}

	/** This day at the hour and minute of the given time, in epoch milliseconds. */
	public long getTimeByHourMin(long hourMin) {
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(hourMin);
		Calendar day = Calendar.getInstance();
		day.setTimeInMillis(date);
		day.set(Calendar.HOUR_OF_DAY, at.get(Calendar.HOUR_OF_DAY));
		day.set(Calendar.MINUTE, at.get(Calendar.MINUTE));
		day.set(Calendar.SECOND, 0);
		day.set(Calendar.MILLISECOND, 0);
		return day.getTimeInMillis();
	}
}

package com.meldezo.gfclient.util;

import android.util.Log;

/**
 * The app's log: d, debug and log write debug lines, e and error write error lines.
 */
public class Logger {

	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void debug(String tag, String msg) {
		d(tag, msg);
	}

	public static void log(String tag, String msg) {
		d(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void error(String tag, String msg) {
		e(tag, msg);
	}
}

/*
 * Reports false when the connectivity service is missing, when no network is active, or when the
 * active one is not connected; otherwise it reports true.
 */
package com.meldezo.gfclient.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

	/** Whether a network is connected now. */
	public static boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) AppUtils.getAppContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}

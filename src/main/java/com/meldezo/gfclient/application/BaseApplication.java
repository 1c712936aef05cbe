package com.meldezo.gfclient.application;

import android.app.Application;
import android.content.SharedPreferences;

import com.meldezo.gfclient.util.AppUtils;

/**
 * Holds the app's preferences: the signed-in uid, the saved user, the first-open flags, the
 * code timers and the update check's dates. One editor is shared, so a value put without commit
 * goes out with the next commit.
 */
public class BaseApplication extends Application {
	private static SharedPreferences preferences;
	private static SharedPreferences.Editor preferencesEditor;

	@Override
	public void onCreate() {
		super.onCreate();
		AppUtils.init(this);
		preferences = getSharedPreferences("config", MODE_PRIVATE);
		preferencesEditor = preferences.edit();
	}

	public static SharedPreferences getPreferences() {
		return preferences;
	}

	public static SharedPreferences.Editor getPreferencesEditor() {
		return preferencesEditor;
	}
}

package com.meldezo.gfclient.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.activity.ParentActivity;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The app's context, its UI thread, toasts, the progress dialog, resources and screen transitions.
 */
public class AppUtils {
	private static Context appContext;
	private static Handler mainHandler;
	private static ProgressDialog progressDialog;

	public static void init(Context context) {
		appContext = context.getApplicationContext();
		mainHandler = new Handler(Looper.getMainLooper());
	}

	public static Context getAppContext() {
		return appContext;
	}

	public static Resources getResources() {
		return appContext.getResources();
	}

	public static String getString(int resId) {
		return appContext.getString(resId);
	}

	public static int getColor(int resId) {
		return appContext.getResources().getColor(resId);
	}

	public static View inflateLayout(int layoutId) {
		return View.inflate(appContext, layoutId, null);
	}

	public static int dpToPx(int dp) {
		return (int) (dp * appContext.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** Runs the task on the UI thread: now when called there, else posted. */
	public static void runOnUiThread(Runnable task) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			task.run();
		} else {
			mainHandler.post(task);
		}
	}

	public static void postDelayed(Runnable task, long delayMillis) {
		mainHandler.postDelayed(task, delayMillis);
	}

	public static void showToast(final String text) {
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/** Shows a progress dialog with the text over the screen in front; one at a time. */
	public static void showProgressDialog(final String content, final DialogInterface.OnCancelListener cancelListener) {
		runOnUiThread(new Runnable() {
			public void run() {
				Activity activity = ParentActivity.getCurrentActivity();
				if (activity == null) {
					return;
				}
				dismissProgressDialog();
				progressDialog = new ProgressDialog(activity);
				progressDialog.setMessage(content);
				progressDialog.setCancelable(cancelListener != null);
				progressDialog.setOnCancelListener(cancelListener);
				progressDialog.show();
			}
		});
	}

	public static void dismissProgressDialog() {
		runOnUiThread(new Runnable() {
			public void run() {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				progressDialog = null;
			}
		});
	}

	public static void applySlideInTransition(Activity activity) {
		activity.overridePendingTransition(R.anim.transout_product, R.anim.transfromright_product);
	}

	public static void applySlideOutTransition(Activity activity) {
		activity.overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
	}

	public static void applyFadeTransition(Activity activity) {
		activity.overridePendingTransition(R.anim.fade_in, 0);
	}

	public static void clearTransition(Activity activity) {
		activity.overridePendingTransition(0, 0);
	}

	/** The activity leaves the screens the app runs. */
	public static void removeActivity(Activity activity) {
		if (!activity.isFinishing()) {
			activity.finish();
		}
	}

	/** Epoch milliseconds as text, shown as a date and time; other text is shown as it is. */
	public static String formatTime(String millis) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(millis)));
		} catch (NumberFormatException e) {
			return millis;
		}
	}

	/** Copies each field of source into the field of the same name and type in target. */
	public static void copyFields(Object source, Object target) {
		for (Field from : source.getClass().getDeclaredFields()) {
			try {
				Field to = target.getClass().getDeclaredField(from.getName());
				if (java.lang.reflect.Modifier.isStatic(to.getModifiers()) || to.getType() != from.getType()) {
					continue;
				}
				from.setAccessible(true);
				to.setAccessible(true);
				to.set(target, from.get(source));
			} catch (NoSuchFieldException e) {
				// Only the fields both have are copied.
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}

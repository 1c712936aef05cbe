/*
 * Plays a 2-second fade-in splash, then SplashAnimationListener calls navigateNext to decide where
 * to go. The first launch of each app version clears the per-version flag in the shared
 * preferences and opens the welcome screen. Later launches open the home screen for a logged-in
 * user, after loading the stored UserInfo, and the login screen otherwise.
 */
package com.meldezo.gfclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.application.BaseApplication;
import com.meldezo.gfclient.domain.UserInfo;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.LoginUtils;
import com.meldezo.gfclient.util.Logger;

public class SplashingActivity extends Activity {
  private LinearLayout splashLayout;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.splash_view);
    splashLayout=(LinearLayout) findViewById(R.id.splash_layout);
    AlphaAnimation anim = new AlphaAnimation(0, 1);
    anim.setDuration(2000);
    anim.setAnimationListener(new SplashAnimationListener(this));
    splashLayout.startAnimation(anim);
  }

  final void navigateNext() {
    SharedPreferences prefs = BaseApplication.getPreferences();
    // A missing key defaults to true, so a version that has never stored the flag counts as a
    // first open.
    boolean isFirstOpenApp = prefs.getBoolean(getFirstOpenKey(), true);
    Logger.d("planck","isFirstOpenApp:"+isFirstOpenApp+"..."+getFirstOpenKey());
    if (isFirstOpenApp) {
      // commit writes the flag to storage synchronously, before the welcome screen starts.
      prefs.edit().putBoolean(getFirstOpenKey(), false).commit();
      navigateTo(WelcomeActicity.class);
    } else {
      boolean isLogged = LoginUtils.isLoggedIn();
      if (isLogged) {
        // User data is loaded from local storage before the home screen opens.
        UserInfo.getFromLocal();
        navigateTo(HomeActivity.class);
      } else {
        navigateTo(LoginActivity.class);
      }
    }
  }

  // The first-open flag is stored per app version
  private String getFirstOpenKey() {
    PackageInfo packageInfo = null;
    try {
      packageInfo = AppUtils.getAppContext().getPackageManager()
          .getPackageInfo(getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    // The installed versionName is added to the fixed prefix, so an update produces a new key and
    // shows the welcome screen once more.
    return "isFirstOpenApp" + packageInfo.versionName;
  }

  private void navigateTo(Class target) {
    Intent intent = new Intent(this, target);
    // finish is called before startActivity, so the splash is removed from the back stack and back
    // will not return to it.
    finish();
    startActivity(intent);
    AppUtils.applySlideInTransition(this);
  }
}

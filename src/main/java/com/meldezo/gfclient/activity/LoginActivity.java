/*
 * Login screen. onCreate inflates the layout, injects the two inputs, fills the phone field from
 * the saved "username" preference, then lets userPhone and userPwd extras override both fields.
 * The login button trims both inputs and hands them to LoginUtils.login with a LoginResultCallback
 * bound to this activity. Register passes the current inputs to RegistActivity and finishes.
 * RegistActivity returns through startFromRegister, which starts a fresh LoginActivity carrying
 * the extras that fillInputsFromIntent reads.
 */
package com.meldezo.gfclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.application.BaseApplication;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.LoginUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 功能:登陆界面
 */
public class LoginActivity extends ParentActivity {
	@ViewInject(R.id.phone_input)
	private EditText phoneInput;
	@ViewInject(R.id.password_input)
	private EditText passwordInput;

	private LinearLayout rootLayout;

	private long lastBackPressTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// 绑定控件
		rootLayout = (LinearLayout) findViewById(R.id.root_layout);
		// A tap on the bare root layout goes to LoginRootClickListener, which is given this
		// activity.
		rootLayout.setOnClickListener(new LoginRootClickListener(this));

		// Must run before the preference read below, because phoneInput and passwordInput are only
		// set by this injection.
		ViewUtils.inject(this);

		if (BaseApplication.getPreferences().getString("username", null) != null) {
			phoneInput.setText(BaseApplication.getPreferences().getString("username", null));
		}

		// Runs after the preference fill, so a non-empty userPhone extra replaces the saved
		// username.
		fillInputsFromIntent();
	}

	@OnClick(R.id.login_btn)
	public void onLogin(View view) {
		String phone = phoneInput.getText().toString().trim();
		String pwd = passwordInput.getText().toString().trim();

		// Both values are trimmed first, so surrounding spaces never reach LoginUtils.
		LoginUtils.login(phone, pwd, new LoginResultCallback(this));
	}

	@OnClick(R.id.to_register_btn)
	public void onRegister(View view) {
		Intent intent = new Intent(this, RegistActivity.class);
		// These keys differ from the userPhone and userPwd keys that fillInputsFromIntent reads.
		intent.putExtra("currentPhone", phoneInput.getText().toString().trim());
		intent.putExtra("currentPwd", passwordInput.getText().toString().trim());
		startActivity(intent);
		// Finished so that leaving the register screen does not return to this instance;
		// startFromRegister creates a new one.
		finish();
		AppUtils.applySlideInTransition(this);

	}


	@OnClick(R.id.forget_pwd_btn)
	public void onForgetPassword(View view) {
		startActivity(new Intent(this, ResetPwdActivity.class));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnFlag;
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
				) {
			// Same two-press rule as HomeActivity: presses more than 2000 ms apart only show the
			// toast, and there is no service to stop before exiting.
			if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
				AppUtils.showToast("再按一次退出程序");
				lastBackPressTime = System.currentTimeMillis();
			} else {
				finish();
				System.exit(0);
			}
			returnFlag = true;
		} else {
			returnFlag = super.onKeyDown(keyCode, event);
		}

		return returnFlag;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		return getCurrentFocus() != null && imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
				0);

	}

	/**
	 * Extra keys match those read in fillInputsFromIntent; the register activity is finished and
	 * the slide-out transition applied.
	 */
	public static void startFromRegister(RegistActivity activity,
			String phone , String pwd) {
		Intent intent = new Intent(activity, LoginActivity.class);
		intent.putExtra("userPhone",phone);
		intent.putExtra("userPwd",pwd) ;
		activity.startActivity(intent);
		activity.finish();
		AppUtils.applySlideOutTransition(activity);
	}

	/**
	 * Missing or empty extras leave the fields as they are, so a phone filled from preferences is
	 * kept.
	 */
	private void fillInputsFromIntent() {
		Intent i=getIntent();
		String userphone=i.getStringExtra("userPhone");
		String userpwd=i.getStringExtra("userPwd");
		if (!TextUtils.isEmpty(userphone)){
			phoneInput.setText(userphone);
		}
		if (!TextUtils.isEmpty(userpwd)){
			passwordInput.setText(userpwd);
		}

	}
}

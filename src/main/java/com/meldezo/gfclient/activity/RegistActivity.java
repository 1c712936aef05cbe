/*
 * Drives phone-number registration: text watchers re-check the phone, code and password fields on
 * every edit and recolor the buttons, and the get-code button sends a RegisterCodeTask through
 * PriorityTaskExecutor. onSendCodeSuccess saves the send time in shared preferences, starts a
 * one-second countdown and keeps the code from the JSON reply. Submitting compares the typed code
 * with that stored code and requires the phone to equal the number the code was requested for
 * before a RegisterTask runs. onResume reads the saved send time so that a countdown interrupted
 * by leaving the screen resumes where it was.
 */
package com.meldezo.gfclient.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.application.BaseApplication;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.LoginUtils;
import com.meldezo.gfclient.util.PokerLog;
import com.meldezo.gfclient.util.PriorityTaskExecutor;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

	
	private Handler handler = new Handler();
	private int countdownSeconds = 60;// 手机验证码60秒重发计时,
	private boolean isPhoneValid = false;// 验证手机号是否合法
	private String serverCode;// 接口返回的验证码
	private ImageView backImage;// 返回
	private TextView titleText;// 标题
	private EditText phoneText, pwdText, codeText;
	private TextView getCodeBtn;
	private long sendTime;// 验证码发送的时间,SharedPreference能保存短信计时的时间
	/**
	 * Remaining seconds for a countdown resumed from onResume; it is boxed, so it must be set
	 * before continueCountdown runs or the comparison there throws on unboxing.
	 */
	private Long secondsLeft;
	private Button submitButton;
	/**
	 * Number captured when a code was last requested; submitRegister accepts only this exact
	 * number.
	 */
	String phoneNumber;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_regist);
		backImage = (ImageView) findViewById(R.id.header_back);
		titleText = (TextView) findViewById(R.id.header_title);
		phoneText = (EditText) findViewById(R.id.reg_phone);
		pwdText = (EditText) findViewById(R.id.reg_pwd);
		codeText = (EditText) findViewById(R.id.code_text);
		getCodeBtn = (TextView) findViewById(R.id.get_code_btn);
		submitButton = (Button) findViewById(R.id.reg_submit);
		// Starts in the not-ready color; onTextChanged switches it once all three fields pass
		// their checks.
		submitButton.setBackgroundColor(getResources().getColor(R.color.dialog_third_text));
		titleText.setText("注册");
		backImage.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		phoneText.addTextChangedListener(this);
		codeText.addTextChangedListener(this);
		pwdText.addTextChangedListener(this);
		getCodeBtn.setOnClickListener(this);

	}

	@Override
	protected void initListeners() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back:// 返回按钮
			onBackPressed();
			BaseApplication.getPreferencesEditor().putString("countDownTime", countdownSeconds + "");// 注册页面的计时保存
			break;
		case R.id.get_code_btn:// 获取验证码按钮
			if (isPhoneValid)// 手机格式合法时,
				requestVerifyCode();
			else
				AppUtils.showToast("手机号码格式不正确");
			break;
		case R.id.reg_submit:// 注册页面提交按钮
			submitRegister();
			break;
		default:
			break;
		}

	}

	/**
	 * Checks run in the order code, password, phone, and only the first failure is reported; the
	 * submit button's color does not block this method, so every rule is enforced here.
	 */
	private void submitRegister() {
		String codeReg = codeText.getText().toString().trim();// 用户输入的验证码
		String pwdReg = pwdText.getText().toString().trim();// 用户输入的密码
		String phoneReg = phoneText.getText().toString().trim();// 用户输入的手机号码
		// serverCode is null until a code reply has been parsed, and equals(null) is false, so
		// submitting before any code arrives always reports a wrong code.
		if (!codeReg.equals(serverCode)) {// 如果输入的验证码不相等
			Toast.makeText(AppUtils.getAppContext(), "验证码输入错误", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(pwdReg) || pwdReg.length() < 6) {
			Toast.makeText(AppUtils.getAppContext(), "密码长度必须大于6位", Toast.LENGTH_SHORT).show();
		} else {
			if (TextUtils.isEmpty(pwdReg) && !codeReg.equals(serverCode)) {// 密码为空且验证码错误
				Toast.makeText(AppUtils.getAppContext(), "验证码错误而且密码格式也不对,还能不能玩?", Toast.LENGTH_SHORT).show();
			} else {
				// Example: requesting a code for one number and then typing another gives the
				// phone-number toast even when the code is right.
				if (phoneReg.matches("^[1][3,4,5,7,8][0-9]{9}$") && phoneReg.equals(phoneNumber)) {
					AppUtils.showProgressDialog("正在注册", null);
					PriorityTaskExecutor.getInstance().execute(new RegisterTask(this, phoneReg, pwdReg));

				} else
					Toast.makeText(AppUtils.getAppContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
			}

		}
	}

	/**
	 * Logs in with the phone and password just registered; RegisterLoginCallback receives them
	 * along with this activity.
	 */
	protected void loginAfterRegister(String mobile, String pwd) {
		LoginUtils.login(mobile, pwd, new RegisterLoginCallback(this,mobile,pwd));
	}

	/**
	 * Does not call super, so back never simply closes this screen; it opens the login screen with
	 * the phone and password extras this activity was launched with.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = getIntent();
		LoginActivity.startFromRegister(this, intent.getStringExtra("currentPhone"), intent.getStringExtra("currentPwd"));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// When "sptime" was never saved, the default is the current time, so the difference below
		// is 0 and no countdown starts; dividing by 1000 turns milliseconds into whole seconds.
		Long sp = Long.parseLong(BaseApplication.getPreferences().getString("sptime", System.currentTimeMillis() + "")) / 1000;// 获取sp中所保存的上次发送验证码的时间
		PokerLog.log("sp中的时间值" + sp);
		Long nowTime = (System.currentTimeMillis() / 1000);
		PokerLog.log("当前时间" + nowTime);
		if (sp == null
				|| (nowTime.longValue() - sp.longValue()) == 0) {// 还没有发送验证码时,倒计时不进行
			PokerLog.log("sp没有储存上次发送的时间,倒计时不进行");
			return;
		}
		// Example: code sent at second 1000 and screen resumed at 1025 gives a difference of 25,
		// so secondsLeft becomes 35 and the button shows 35.
		if (nowTime - sp >= 60) {// 当上次发送短信的时间跟当前时间的差值不小于60,倒计时不进行
			PokerLog.log("时间的差值大于60,倒计时不进行");
		} else {
			// 距上次发送不足60秒,继续倒计时
			secondsLeft = 60 - (nowTime - sp);
			continueCountdown();
		}
	}

	/**
	 * 按钮倒计时效果
	 */
	final void continueCountdown() {
		// 再次进入页面时按钮的状态
		PokerLog.log("继续倒计时的方法调用了");
		// Only 0 to 59 counts down: each call shows the value, disables the button, decrements and
		// posts RegisterContinueCountdownTask one second later; any other value restores the
		// resend text and resets to 60.
		if (secondsLeft < 60 && secondsLeft >= 0) {
			getCodeBtn.setText(secondsLeft + getResources().getString(R.string.syh));
			getCodeBtn.setTextColor(getResources().getColor(R.color.gray_word));
			getCodeBtn.setClickable(false);
			secondsLeft--;
			handler.postDelayed(new RegisterContinueCountdownTask(this), 1000);
		} else {
			getCodeBtn.setText(getResources().getString(R.string.twice_get));
			getCodeBtn.setClickable(true);
			secondsLeft = 60L;
		}
	}

	/**
	 * 请求验证码
	 */
	public void requestVerifyCode() {
		System.out.println("获验证码的方法被调用");
		phoneNumber = phoneText.getText().toString().trim();
		// 手机号码不合法
		if (!LoginUtils.isValidPhone(phoneNumber)) {
			AppUtils.showToast(getResources().getString(R.string.phone_null));
		} else {
			AppUtils.showProgressDialog("正在获取验证码", null);
			PriorityTaskExecutor.getInstance().execute(
					new RegisterCodeTask(this));

		}

	}

	/**
	 * 获取验证码成功的回调
	 */
	final void onSendCodeSuccess(String response) {

		// Committed at once, so onResume can measure the elapsed time when the screen is shown
		// again.
		sendTime = System.currentTimeMillis();
		BaseApplication.getPreferencesEditor().putString("sptime", String.valueOf(sendTime)).commit();
		System.out.println("第一次发送的时间为:" + BaseApplication.getPreferences().getString("sptime", null));
		startCountdown();// 开始倒计时
		try {
			JSONObject jsonObject = new JSONObject(response);
			// If the reply is not JSON or has no "code" key, the exception is only printed and
			// serverCode keeps its previous value, while the countdown has already started.
			serverCode = jsonObject.getString("code");// 获取服务器返回的验证码
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 开始获取时的按钮效果设置
	 */
	final void startCountdown() {
		// Each call shows countdownSeconds, disables the button, decrements and posts
		// RegisterCountdownTask after one second; at 0 the button becomes clickable again and the
		// counter is reset to 60 for the next request.
		if (countdownSeconds > 0) {
			getCodeBtn.setText(countdownSeconds + getResources().getString(R.string.syh));
			getCodeBtn.setClickable(false);
			countdownSeconds--;
			handler.postDelayed(new RegisterCountdownTask(this), 1000);
		} else {
			getCodeBtn.setText(getResources().getString(R.string.twice_get));
			getCodeBtn.setClickable(true);
			countdownSeconds = 60;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// All three checks run on every edit; checkPhone also refreshes isPhoneValid, which the
		// get-code click reads, and the get-code color.
		if ((checkPhone() & checkCode()& checkPassword())) {
			submitButton.setBackgroundColor(getResources().getColor(R.color.gray_word));
		} else {
			submitButton.setBackgroundColor(getResources().getColor(R.color.dialog_third_text));
		}

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	private boolean checkPhone() {
		// Same pattern submitRegister uses: 11 digits starting with 1; "13800000000" matches,
		// "12800000000" does not.
		isPhoneValid = phoneText.getText().toString().trim().matches("^[1][3,4,5,7,8][0-9]{9}$");
		if (isPhoneValid) {
			getCodeBtn.setTextColor(getResources().getColor(R.color.gray_word));
			return true;
		} else {
			getCodeBtn.setTextColor(getResources().getColor(R.color.smaller_text));
			return false;
		}
	}

	private boolean checkCode() {
		// 验证码长度是4位
		return codeText.getText().toString().trim().length() == 4;
	}

	private boolean checkPassword() {
		return pwdText.getText().toString().trim().length() >= 6;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// A touch no view consumes hides the soft keyboard; returns true only when a view has
		// focus and hiding succeeded.
		return getCurrentFocus() != null && inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
				0);
	}
}

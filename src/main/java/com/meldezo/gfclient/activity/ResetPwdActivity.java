/*
 * Handles the first step of a password reset: the get-code view is clickable only while
 * onTextChanged finds a valid phone, and a click sends ResetPwdCodeTask through
 * PriorityTaskExecutor. onCodeSuccess starts the countdown through AppUtils.runOnUiThread and
 * keeps the code and mobile from the JSON reply. Submitting opens SetNewPwdActivity only when the
 * typed code equals that code and the phone still equals the number the code was requested for.
 */
package com.meldezo.gfclient.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.LoginUtils;
import com.meldezo.gfclient.util.PriorityTaskExecutor;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPwdActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

	private Button submitButton;
	private EditText phoneEdit;
	private EditText codeEdit;
	private ImageView backButton;
	private TextView titleView;
	private String phoneInput;
	private String serverCode;// 服务器返回的code
	private String mobile;// 服务器返回的手机号码
	TextView getCodeView;
	Handler handler = new Handler();
	int countdownSeconds = 60;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_resetpwd);
		submitButton = (Button) findViewById(R.id.reset_btn);
		getCodeView = (TextView) findViewById(R.id.reset_getcode);
		// Disabled until a valid phone is typed; only the phone field has the text watcher that
		// re-enables it.
		getCodeView.setClickable(false);
		getCodeView.setTextColor(AppUtils.getColor(R.color.smaller_text));
		phoneEdit = (EditText) findViewById(R.id.reg_phone);
		codeEdit = (EditText) findViewById(R.id.code_text);
		titleView = (TextView) findViewById(R.id.header_title);
		backButton = (ImageView) findViewById(R.id.header_back);
		titleView.setText("忘记密码");
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		getCodeView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		phoneEdit.addTextChangedListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reset_btn:
			// Example: a code requested for one number, then the phone edited to another, passes
			// the code check but fails the phone check with a toast.
			String codeInput = codeEdit.getText().toString().trim();
			String inputPhone = phoneEdit.getText().toString().trim();
			// serverCode is null before any reply, so every submit before then reports a wrong
			// code.
			if (codeInput.equals(serverCode)) {
				if (inputPhone.matches("^[1][3,4,5,8][0-9]{9}$") && inputPhone.equals(phoneInput)) {
					Intent intent = new Intent(this, SetNewPwdActivity.class);
					// Passes the mobile returned by the server, not the typed text, to the next
					// screen.
					intent.putExtra("umobile", mobile);
					startActivity(intent);
					// Finished so that back from the new-password screen does not return here.
					finish();
					AppUtils.applySlideInTransition(this);
				} else {
					Toast.makeText(AppUtils.getAppContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(AppUtils.getAppContext(), "验证码输入错误", Toast.LENGTH_SHORT).show();
			}

			break;
		case R.id.reset_getcode:
			phoneInput = phoneEdit.getText().toString().trim();
			// 手机号码不合法
			if (!LoginUtils.isValidPhone(phoneInput)) {
				Toast.makeText(this, getResources().getString(R.string.phone_null), Toast.LENGTH_SHORT).show();
			} else {
				requestCode(phoneInput);
			}
			break;
		case R.id.header_back:
			finish();
			break;

		default:
			break;
		}
	}

	private void requestCode(String phone) {
		PriorityTaskExecutor.getInstance().execute(new ResetPwdCodeTask(this, phone));
	}

	@Override
	protected void initListeners() {

	}

	/**
	 * 修改请求验证码回调成功接口
	 */
	public void onCodeSuccess(String response) {
		startCountdown();
		try {
			JSONObject jsonObject = new JSONObject(response);
			// Keys are read in order; if "mobile" is missing, serverCode is already updated but
			// mobile keeps its old value, and the exception is only printed.
			serverCode = jsonObject.getString("code");
			mobile = jsonObject.getString("mobile");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void showMessage(String message) {
		AppUtils.showToast(message);
	}

	public void onConnectFail() {
		AppUtils.showToast("连接失败,请重试");
	}

	final void startCountdown() {
		AppUtils.runOnUiThread(new ResetPwdCountdownTask(this));
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// s is always the phone text, since phoneEdit is the only watched field; the view's color
		// and clickability follow LoginUtils.isValidPhone.
		if (LoginUtils.isValidPhone(s + "")) {
			getCodeView.setTextColor(AppUtils.getColor(R.color.gray_word));
			getCodeView.setClickable(true);
		} else {
			getCodeView.setTextColor(AppUtils.getColor(R.color.smaller_text));
			getCodeView.setClickable(false);
		}
	}
}

/*
 * Changes the account's phone number after SMS code verification. onGetCode validates the number
 * and starts PhoneCodeRequestTask; onBindPone requires the typed code to equal verifyCode before
 * it runs PhoneChangeTask. The resend countdown survives the activity: onDestroy saves the
 * remaining seconds and a timestamp to SharedPreferences, and onCreate subtracts the elapsed time
 * to resume it.
 */
package com.meldezo.gfclient.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.LoginUtils;
import com.meldezo.gfclient.util.Logger;
import com.meldezo.gfclient.util.PriorityTaskExecutor;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**修改手机号activity*/
public class PhoneSettingActivity extends ParentActivity implements TextWatcher {
	@ViewInject(R.id.ed_setting_phone)     private EditText phoneEdit;
	@ViewInject(R.id.ed_setting_verify_code)
	private EditText codeEdit;
	@ViewInject(R.id.text_header_title)     private TextView titleText;
	@ViewInject(R.id.setting_get_verify_code)   private TextView getCodeButton;

	String verifyCode;
	private Handler handler = new Handler();
	/**
	 * Seconds left before another code may be requested; 0 or less means the button may be
	 * enabled.
	 */
	int countdownSeconds = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_setting_phone);
		ViewUtils.inject(this);
		phoneEdit.addTextChangedListener(this);
		titleText.setText("修改手机号");
		countdownSeconds = getPrefs().getInt("time", 0);
        long backTime = getPrefs().getLong("back_time", -1);
        Logger.log("planck",countdownSeconds+"....."+backTime+"..."+System.currentTimeMillis());
        // Division by 1000 drops partial seconds. For example, 45 seconds saved 20 seconds ago
        // resume at 25, while 45 saved 70 seconds ago give -25, so no countdown starts.
        if (countdownSeconds != 0 && backTime != -1) {
            long pastSeconds = (System.currentTimeMillis() - backTime) / 1000;
            countdownSeconds = (int) (countdownSeconds - pastSeconds);
            Logger.log("planck",countdownSeconds+"...");
            if (countdownSeconds > 0) {
                startCountdown();
            }
        }
    }
	@OnClick(R.id.setting_get_verify_code)
	public void onGetCode(View view) {
		String phone = phoneEdit.getText().toString().trim();
		if(!LoginUtils.isValidPhone(phone)){
			Toast.makeText(this, getResources().getString(R.string.toast_error_phone), Toast.LENGTH_SHORT).show();
		}else{
			AppUtils.showProgressDialog("正在获取验证码", null);
			PriorityTaskExecutor.getInstance().execute(new PhoneCodeRequestTask(this, phone));
		}
	}

    @OnClick(R.id.setting_bind_phone)
    public void onBindPone(View view) {
        String phone = phoneEdit.getText().toString().trim();
        if (!LoginUtils.isValidPhone(phone)) {
			Toast.makeText(this, getResources().getString(R.string.toast_error_phone), Toast.LENGTH_SHORT).show();
            return;
        }
        
		String code = codeEdit.getText().toString().trim();
		// A null verifyCode means no code has been stored yet, so binding is refused just as for a
		// wrong code.
		if(verifyCode == null || !verifyCode.equals(code)){
			Toast.makeText(this, getResources().getString(R.string.login_register_error_1), Toast.LENGTH_SHORT).show();
			return;
		}
        
        AppUtils.showProgressDialog("正在修改手机号", null);
        PriorityTaskExecutor.getInstance().execute(new PhoneChangeTask(this, phone));
    }
    
	/**
	 * While time remains, it disables the button, shows the seconds with the resend suffix and
	 * schedules ResendCountdownTask one second later. At zero or below, it re-enables the button
	 * with the resend text.
	 */
	final void startCountdown() {
		if (countdownSeconds > 0) {
			getCodeButton.setClickable(false);
			getCodeButton.setText(new StringBuilder().append(countdownSeconds).append(getResources().getString(R.string.re_get_mobile_code)).toString());
			handler.postDelayed(new ResendCountdownTask(this), 1000);
		} else {
			getCodeButton.setClickable(true);
			getCodeButton.setText(getResources().getString(R.string.resend));
		}
	}

	private SharedPreferences getPrefs() {
		// Keyed by the class name through the application context, so every instance of this
		// screen reads and writes the same preferences file.
		return AppUtils.getAppContext().getSharedPreferences(this.getClass().getName(), Context.MODE_PRIVATE);
	}

	@OnClick(R.id.imgbtn_header_back)
	public void onBack(View view) {
		finish();
	}
	
	@Override protected void onDestroy() {
		super.onDestroy();
		SharedPreferences prefs = getPrefs();
        // A negative remainder is stored as 0 so the next onCreate skips the countdown; commit
        // writes synchronously.
        prefs.edit().putLong("back_time", System.currentTimeMillis()).putInt("time", countdownSeconds < 0 ? 0 : countdownSeconds).commit();
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
		// A valid number highlights the button, but the button stays unclickable while the
		// countdown runs; an invalid number greys the button and disables it.
		if(LoginUtils.isValidPhone(text+"")){
			getCodeButton.setTextColor(AppUtils.getColor(R.color.text_pressed));
			getCodeButton.setClickable(countdownSeconds <= 0);
		}else{
			getCodeButton.setTextColor(AppUtils.getColor(R.color.hint_color));
			getCodeButton.setClickable(false);
		}
	}
}

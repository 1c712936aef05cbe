/*
 * Sets a new password for the mobile number passed in the umobile extra. Submit checks that the
 * two fields match and are at least 6 characters long, then sends the reset request on a worker
 * thread and opens the login screen when it succeeds. A back button closes the screen.
 */
package com.meldezo.gfclient.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.errors.ErrorException;
import com.meldezo.gfclient.errors.ReasonException;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.PriorityTaskExecutor;

public class SetNewPwdActivity extends BaseActivity implements
		View.OnClickListener {

	private EditText passwordInput;
	private EditText confirmPasswordInput;
	private String mobile;
	private Button submitButton;
	private View backButton;
	  @Override
	  protected void initView() {
		    setContentView(R.layout.set_new_pwd);
		    passwordInput = (EditText) findViewById(R.id.passwordInput);
		    confirmPasswordInput = (EditText) findViewById(R.id.confirmInput);
		    submitButton = (Button) findViewById(R.id.actionSubmit);
		    submitButton.setOnClickListener(this);
		    mobile=getIntent().getStringExtra("umobile");
		    backButton=findViewById(R.id.back_button2);
		    backButton.setOnClickListener(this);

	  }
	  @Override
	  protected void initListeners(){

	  }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.actionSubmit:
			String passwordString=passwordInput.getText().toString().trim();
			String confirmString=confirmPasswordInput.getText().toString().trim();
			// The match check runs first, so "abc" typed twice passes it and then fails the length
			// check because 3 < 6. Both values are trimmed, so surrounding spaces don't count
			// toward the length.
			if(!confirmString.equals(passwordString)){
				Toast.makeText(this, "两次输入密码不一致,请重新输入", Toast.LENGTH_SHORT).show();
				return;
			}else if(passwordString.length()<6){
				Toast.makeText(this, "密码最少为6位", Toast.LENGTH_SHORT).show();
				return;
			}
			AppUtils.showProgressDialog("正在修改密码",null);
			PriorityTaskExecutor.getInstance().execute(new Runnable() {
				public void run() {
					try {
						// Only confirmString is sent. By this point it equals passwordString.
						String msgString=HttpApi.loadResult(ApiUrls.getResetPwdUrl(mobile,confirmString));
					    AppUtils.showToast(msgString);
					    startActivity(new Intent(SetNewPwdActivity.this, LoginActivity.class));
					    finish();
					} catch (ReasonException e) {
						// A ReasonException shows the server's reason, and any ErrorException
						// shows a generic failure toast. In both cases the user stays on this
						// screen.
						AppUtils.showToast(e.getReason());
					} catch (ErrorException e) {
						AppUtils.showToast("访问失败");
					}
					// Runs after success and after either caught exception, so the dialog closes
					// in all of those cases.
					AppUtils.dismissProgressDialog();
				}
			});
			break;
		case R.id.back_button2:
			finish();
			break;
		}
	}

}

/*
 * Screen for leaving a message. Submit trims the input and rejects text over 500 characters with a
 * toast; otherwise it shows a progress dialog and queues SubmitMessageTask on PriorityTaskExecutor
 * with this activity and the text. MessageTextWatcher follows typing. A touch that reaches the
 * activity hides the soft keyboard.
 */
package com.meldezo.gfclient.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.PriorityTaskExecutor;

public class LeaveMsgActivity extends BaseActivity implements View.OnClickListener {
	private ImageView backButton;
	private TextView titleText;
	private EditText messageInput;
	private Button submitButton;
	TextView hintText;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_leave_msg);

		backButton = (ImageView) findViewById(R.id.back_button);
		titleText = (TextView) findViewById(R.id.title_text);

		messageInput = (EditText) findViewById(R.id.message_input);
		submitButton = (Button) findViewById(R.id.submit_button);
		hintText = (TextView) findViewById(R.id.hint_text);

		titleText.setText("留言");

		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		// The watcher gets the activity itself, so it can reach its package-visible fields such as
		// hintText.
		messageInput.addTextChangedListener(new MessageTextWatcher(this));

	}

	@Override
	protected void initListeners() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		case R.id.submit_button:
			String content = messageInput.getText().toString().trim();
			// Length is measured after trimming: 500 characters are accepted and 501 are rejected.
			if (content.length() > 500) {
				Toast.makeText(AppUtils.getAppContext(), "您输入的内容过长,请适当删减",
						Toast.LENGTH_SHORT).show();
			} else {
				AppUtils.showProgressDialog("正在提交留言", null);
				PriorityTaskExecutor.getInstance().execute(
						new SubmitMessageTask(this, content));
			}
			break;
		default:
			break;
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Returns true only when some view has focus and the keyboard was actually hidden;
		// otherwise false.
		return getCurrentFocus() != null && imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

	}
}

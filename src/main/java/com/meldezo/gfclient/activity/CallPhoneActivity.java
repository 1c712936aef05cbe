/*
 * Shows a phone-choice layout with call and message buttons. It reads the number from the "tphone"
 * extra, strips any dashes, and gives both buttons listeners that hold this activity. The back key
 * closes the screen with no transition.
 */
package com.meldezo.gfclient.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.meldezo.gfclient.R;

public class CallPhoneActivity extends BaseActivity {

    private TextView callButton;
    private TextView messageButton;
    String phoneNumber;

    @Override
    protected void initView() {
        setContentView(R.layout.dialog_choice_phone);
        this.callButton = (TextView) findViewById(R.id.tv_call_phone);
        this.messageButton = (TextView) findViewById(R.id.tv_send_message);
        Intent intent = getIntent();
        // A number with dashes keeps its digits: "0451-8888" becomes "04518888".
        if (!intent.getStringExtra("tphone").contains("-")) {
            phoneNumber = intent.getStringExtra("tphone");

        } else {
            phoneNumber = intent.getStringExtra("tphone").replace("-", "");

        }
    }

    @Override
    protected void initListeners() {
        this.messageButton.setOnClickListener(new MessageClickListener(this));
        this.callButton.setOnClickListener(new CallPhoneCloseListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // Called right after finish, overridePendingTransition(0, 0) turns off the exit
            // animation.
            overridePendingTransition(0, 0);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}

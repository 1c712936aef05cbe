/*
 * Lets the current user change their nickname. onCreate shows the existing nickname as a hint, so
 * the input itself starts empty. On confirm, onDismiss trims the text and rejects it if it is
 * empty or equal to the current nickname. Otherwise it shows a progress dialog and runs a
 * NicknameSaveTask on PriorityTaskExecutor.
 */
package com.meldezo.gfclient.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.domain.UserInfo;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.PriorityTaskExecutor;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class NiknameSettingActivity extends ParentActivity {

    @ViewInject(R.id.edit_input_text)
    private EditText nicknameInput;
    @ViewInject(R.id.text_header_title)
    private TextView titleView;

    UserInfo currentUser;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_edit_nickname);
        ViewUtils.inject(this);
        titleView.setText("");
        // Captured once here; onDismiss compares the new name against this object's nickname.
        currentUser = UserInfo.getCurrentUserInfo();
        // A null nickname gives an empty hint instead of a null one.
        nicknameInput.setHint(currentUser.getUnickname() == null ? "" : currentUser.getUnickname());
    }


    @OnClick(R.id.imgbtn_header_back)
    public void onBack(View view) {
        finish();
    }

    @OnClick(R.id.btn_dismiss)
    public void onDismiss(View view) {
        // Trimming makes an input of only spaces count as empty, and "  Bob " counts as equal to a
        // current nickname of "Bob".
        final String name = nicknameInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show();
        } else if (name.equals(currentUser.getUnickname())) {
            Toast.makeText(this, "修改的昵称与原昵称一致", Toast.LENGTH_SHORT).show();
        } else {
            AppUtils.showProgressDialog("正在修改昵称", null);
            PriorityTaskExecutor.getInstance().execute(new NicknameSaveTask(this, name));
        }
    }

}

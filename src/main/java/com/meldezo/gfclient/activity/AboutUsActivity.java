/*
 * Shows the about screen. It sets a fixed title, makes the back arrow close the activity, and
 * fills the version label from the versionName of this app's installed package.
 */
package com.meldezo.gfclient.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.util.AppUtils;

public class AboutUsActivity extends ParentActivity implements View.OnClickListener {

    private TextView versionText;
    private ImageView backButton;
    private TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us_layout);
        versionText = (TextView) this.findViewById(R.id.tv_version);
        backButton = (ImageView) findViewById(R.id.iv_back);
        titleText = (TextView) findViewById(R.id.center_text);
        titleText.setText("关于我们");

        backButton.setOnClickListener(this);

        try {
            // The version is looked up by this app's own package name. If the lookup throws
            // NameNotFoundException, the label keeps its layout text and only a stack trace is
            // printed.
            String version = AppUtils.getAppContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionText.setText("版本号:"+version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        // Only the back arrow registers this listener, so any click here closes the screen.
        finish();
    }
}

/*
 * Displays a web page whose address and title come from the aurl and aintro extras. initView reads
 * the extras, finds the views and enables JavaScript. initListeners sets the title, installs
 * WebViewClientImpl and then loads the url. The back button finishes the activity.
 */
package com.meldezo.gfclient.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldezo.gfclient.R;

public class WebActivity extends BaseActivity implements OnClickListener {

	/** 标题 */
	private TextView titleView;
	/** 返回按钮 */
	private ImageView backButton;
	/** 网页控件 */
	private WebView webView;

	/** 要显示的网址 */
	private String url;
	/** 活动的标题 */
	private String intro;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_web);

		Intent intent = getIntent();
		url = intent.getStringExtra("aurl");
		intro = intent.getStringExtra("aintro");

		titleView = (TextView) findViewById(R.id.tv_web_title);
		backButton = (ImageView) findViewById(R.id.iv_title_backbtn);

		webView = (WebView) findViewById(R.id.wv_web);

		backButton.setOnClickListener(this);
		// 初始化webView
		webView.getSettings().setJavaScriptEnabled(true);// 开启

	}

	@Override
	protected void initListeners() {
		titleView.setText(intro);
		// 如果连此类都没有，说明使用的是系统的浏览器
		webView.setWebViewClient(new WebViewClientImpl(this));
		// The client is installed before loadUrl, so it is in place for the first navigation.
		webView.loadUrl(url);
	}

	@Override
	public void onClick(View v) {
		// In this class only the back button is registered with this listener, so any click here
		// closes the page.
		finish();
	}

}

/*
 * Welcome pager. WelcomePagerAdapter supplies the pages, and onPageSelected keeps the dot
 * indicator in step with the current page. A click handled by onClick leaves the screen: it goes
 * to HomeActivity after loading the stored user when logged in, and to LoginActivity otherwise.
 */
package com.meldezo.gfclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.domain.UserInfo;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.LoginUtils;

public class WelcomeActicity extends ParentActivity implements ViewPager.OnPageChangeListener, OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		viewPager = (ViewPager) findViewById(R.id.vp_welcome);
		indicatorLayout = (LinearLayout) findViewById(R.id.ll_welcome_indicator);
		// 初始化页面适配器和事件
		viewPager.setAdapter(new WelcomePagerAdapter(this));
		viewPager.setOnPageChangeListener(this);
	}

	/** 页面控件 */
	private ViewPager viewPager;
	/** 页面指示器 */
	LinearLayout indicatorLayout;

	@Override
	public void onPageSelected(int pageIndex) {
		// Only the dot at pageIndex gets the selected drawable and all others are reset. For
		// example, selecting page 1 of 3 marks just the second dot. The loop relies on one
		// indicator child per page.
		for (int i = 0, len = indicatorLayout.getChildCount(); i < len; i++) {
			// 设置导航圆点
			indicatorLayout.getChildAt(i).setBackgroundResource(i == pageIndex ? R.drawable.nav_point_sel : R.drawable.nav_point_nor);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// 页面滑动的事件

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onClick(View v) {
		if (LoginUtils.isLoggedIn()) {
			// The saved user is loaded into memory before HomeActivity is opened.
			UserInfo.getFromLocal();
			jumpTo(HomeActivity.class);
		} else {
			jumpTo(LoginActivity.class);
		}
	}

	private void jumpTo(Class<?> clazz) {
		Intent intent = new Intent(this, clazz);
		// Finishing removes the welcome screen from the back stack, so back from the next screen
		// does not return here.
		finish();
		startActivity(intent);
		// The fade is applied after startActivity so it takes effect on this switch of screens.
		AppUtils.applyFadeTransition(this);
	}

}

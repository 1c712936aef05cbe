/*
 * Tallies completion messages from the home page's loads, 20 for success and 10 for failure, and
 * acts once three have arrived. Three successes show the tenants and hide the loading page; any
 * failure reloads, up to three retries, then shows the error page with a retry button.
 */
package com.meldezo.gfclient.fragment;

import android.os.Handler;
import android.os.Message;

import com.meldezo.gfclient.util.Logger;

class LoadHandler extends Handler {

	final HomeTenantFragment fragment;
	/**
	 * 加载成功次数
	 */
	private int successCount = 0;

	/**
	 * 加载失败次数
	 */
	private int failCount = 0;

	/**
	 * 重试失败次数
	 */
	private int retryCount = 0;

	LoadHandler(HomeTenantFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10:
			failCount++;
			break;
		case 20:
			successCount++;
			break;
		default:
			break;

		}

		Logger.log("planck", "LoadHandler:succ:" + successCount + "...fail:"
				+ failCount);

		
		// Counts reset after each batch, e.g. 2 successes and 1 failure start retry 1 and a fresh
		// tally.
		if (successCount + failCount ==3) {
			
			if (successCount == 3) {// 全部加载完成
				fragment.showTenants();
				retryCount = 0;
				// 移除等待框
				fragment.loadPage.setCurrentPage(-1);
			} else {
				if (retryCount < 3) {
					retryCount++;
					// 重新加载
					fragment. loadData();// 加载数据
				} else {
					retryCount = 0;
					
					// 2: error page
					fragment.loadPage.setCurrentPage(2);
					fragment.loadPage.setRetryAction(new RetryClickListener(this), null);
					
				}

			}
			// 重置
			successCount = 0;
			failCount = 0;

		}
	}

	
}

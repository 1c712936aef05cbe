/*
 * Collects the three results of a tenant screen refresh and applies them together.
 */
package com.meldezo.gfclient.fragment;

import android.os.Handler;
import android.os.Message;

import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.Logger;

class TenantRefreshHandler extends Handler {

	private int successCount = 0;
	private int failCount = 0;
	final HomeTenantFragment fragment;

	TenantRefreshHandler(HomeTenantFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message message) {
		if (100 == message.what) {
			successCount++;
		} else if (-100 == message.what) {
			failCount++;
		}
		Logger.log("trace", (new StringBuilder("refreshHandler:succ:"))
				.append(successCount).append("...fail:").append(failCount).toString());
		// Three stands for the tenant, ad and recommendation refreshes queued by onRefresh.
		// Pending data is copied even when all three failed, and the list is redrawn if at least
		// one succeeded, e.g. one success and two failures still notify the adapter.
		if (successCount + failCount == 3) {
			fragment.tenants.clear();
			fragment.tenants.addAll(fragment.pendingTenants);
			fragment.loadedAds.clear();
			fragment.loadedAds.addAll(fragment.pendingAds);
			fragment.recommend = fragment.pendingRecommend;
			if (successCount == 0) {
				AppUtils.showToast("刷新失败");
			} else {
				fragment.adapter.notifyDataSetChanged();
			}
			fragment.listView.onRefreshComplete();
			// The counters are reset so the next refresh starts from zero.
			successCount = 0;
			failCount = 0;
		}
	}
}

/*
 * Loads one item's details by tenant and item id, stores them in projectInfo, refreshes the screen
 * and switches loadPage to -1.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.domain.ProjectInfo;
import com.meldezo.gfclient.errors.MessageException;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.AppUtils;

class TenantItemLoadTask implements Runnable {
	final TenantItemInfoActivity owner;

    TenantItemLoadTask(final TenantItemInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
		try {
			owner.projectInfo = HttpApi.loadObject(ApiUrls.getItemInfoUrl(owner.tenantId, owner.itemId),
			        ProjectInfo.class);

			owner.refresh();
			owner.loadPage.setCurrentPage(-1);
		} catch (MessageException e) {
			AppUtils.runOnUiThread(new TenantItemRetryTask(this));
		} catch (Exception e) {
			AppUtils.runOnUiThread(new TenantItemErrorTask(this));
		}
	}
}

/*
 * Closes the progress dialog and shows a fixed failure toast; the submit task posts it when the
 * request throws a ReasonException.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.util.AppUtils;

class SetRecTenantFailRunnable implements Runnable {
    final SetRecTenantSubmitRunnable task;

    SetRecTenantFailRunnable(SetRecTenantSubmitRunnable task) {
        super();
        this.task = task;
    }

    public void run() {
        AppUtils.dismissProgressDialog();
        AppUtils.showToast("设置推荐店家失败");
    }
}

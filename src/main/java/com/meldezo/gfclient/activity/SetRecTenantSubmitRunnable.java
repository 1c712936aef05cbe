/*
 * Sends the id of the selected recommended tenant to the server and reports the outcome on the UI
 * thread. Success runs SetRecTenantSuccessRunnable, a ReasonException runs
 * SetRecTenantFailRunnable with its toast, and an ErrorException only dismisses the progress
 * dialog.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.errors.ErrorException;
import com.meldezo.gfclient.errors.ReasonException;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiRequests;
import com.meldezo.gfclient.util.AppUtils;

class SetRecTenantSubmitRunnable implements Runnable {
    final SetRecTenantActivity activity;

    SetRecTenantSubmitRunnable(SetRecTenantActivity activity) {
        super();
        this.activity = activity;
    }

    public void run() {
        try {
            // selectedPosition must be a valid index into activity.tenants; otherwise get throws,
            // and no outcome runnable is posted.
            HttpApi.loadResult(ApiRequests.setRecommendTenant(activity.tenants.get(activity.selectedPosition).getTid()));
            AppUtils.runOnUiThread(new SetRecTenantSuccessRunnable(this));
        } catch (ReasonException e) {
            AppUtils.runOnUiThread(new SetRecTenantFailRunnable(this));
            e.printStackTrace();
        } catch (ErrorException e1) {
            AppUtils.runOnUiThread(new SetRecTenantDismissRunnable(this));
            e1.printStackTrace();
        }
    }
}

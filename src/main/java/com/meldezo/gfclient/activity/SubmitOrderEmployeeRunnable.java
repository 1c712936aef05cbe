/*
 * Loads the employees offered for the order's tenant and item for this user, and fills the
 * employee picker with them. A balance from the same response updates the current user's balance.
 * A loaded list installs SubmitOrderEmployeeSelectListener and sets the load page to -1; a null
 * list sets state 2 with a retry listener.
 */
package com.meldezo.gfclient.activity;

import android.text.TextUtils;

import com.meldezo.gfclient.domain.OrderEmployee;
import com.meldezo.gfclient.domain.UserInfo;
import com.meldezo.gfclient.json.BalanceListLoader;
import com.meldezo.gfclient.util.ApiRequests;
import com.meldezo.gfclient.util.Logger;

class SubmitOrderEmployeeRunnable implements Runnable {
    final SubmitOrderActivity activity;

    SubmitOrderEmployeeRunnable(SubmitOrderActivity activity) {
        super();
        this.activity = activity;
    }

    public void run() {
        Logger.debug("planck","userInfo:"+UserInfo.getCurrentUserInfo().getUid()+"..."+activity.userId);
        BalanceListLoader loader = new BalanceListLoader();
        // The list is parsed from the response under "employeeList", and the same loader then
        // supplies the balance checked below; an empty balance leaves the user's stored balance
        // unchanged.
        activity.employees = loader.parseList(ApiRequests.getOrderEmployees(activity.payOrderInfo.getTid(), activity.payOrderInfo.getIid(), activity.userId),"employeeList", OrderEmployee.class);

        //sync balance
        if (!TextUtils.isEmpty(loader.getBalance())) {
            //refresh user info
            UserInfo.getCurrentUserInfo().setUbalance(loader.getBalance());
        }

        if (activity.employees != null) {
            Logger.debug("aaa", "eList:" + activity.employees);
            activity.itemSelectLayout.setData(activity.employees);
            activity.itemSelectLayout.setOnSelectListener(new SubmitOrderEmployeeSelectListener(activity));
            activity.loadPage.setCurrentPage(-1);
        } else {
            activity.loadPage.setCurrentPage(2);
            activity.loadPage.setRetryAction(new SubmitOrderEmployeeRetryListener(this), null);
        }
    }
}

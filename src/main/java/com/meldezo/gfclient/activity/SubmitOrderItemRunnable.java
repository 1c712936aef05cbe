/*
 * Loads the order items offered for the order's tenant and employee for this user, and fills the
 * activity's employeeSelectLayout with them. A balance from the same response updates the current
 * user's balance. A loaded list installs an OrderItemPickerCallback and sets the load page to -1;
 * a null list sets state 2 with a retry listener.
 */
package com.meldezo.gfclient.activity;

import android.text.TextUtils;

import com.meldezo.gfclient.domain.OrderItem;
import com.meldezo.gfclient.domain.UserInfo;
import com.meldezo.gfclient.json.BalanceListLoader;
import com.meldezo.gfclient.util.ApiRequests;
import com.meldezo.gfclient.util.Logger;

class SubmitOrderItemRunnable implements Runnable {
    final SubmitOrderActivity activity;

    SubmitOrderItemRunnable(SubmitOrderActivity activity) {
        super();
        this.activity = activity;
    }

    public void run() {
        BalanceListLoader loader = new BalanceListLoader();
        // Items are parsed from the "itemList" key; the same loader then supplies the balance,
        // which updates the user only when it is non-empty.
        activity.orderItems = loader.parseList(ApiRequests.getOrderItems(activity.payOrderInfo.getTid(), activity.payOrderInfo.getEid(), activity.userId),"itemList",OrderItem.class);
        
        //sync balance
        if (!TextUtils.isEmpty(loader.getBalance())) {
            //refresh user info
            UserInfo.getCurrentUserInfo().setUbalance(loader.getBalance());
        }
                
        if (activity.orderItems != null) {
            Logger.debug("aaa", "iList:" + activity.orderItems);
            activity.employeeSelectLayout.setData(activity.orderItems);
            activity.employeeSelectLayout.setOnSelectListener(new OrderItemPickerCallback(activity));
            activity.loadPage.setCurrentPage(-1);
        } else {
            activity.loadPage.setCurrentPage(2);
            activity.loadPage.setRetryAction(new SubmitOrderItemRetryListener(this), null);
        }
    }
}

/*
 * On a retry click, resets the order load page to state 0 and then calls the activity's
 * initEmployeeOrder.
 */
package com.meldezo.gfclient.activity;

import android.view.View;

class SubmitOrderItemRetryListener implements View.OnClickListener {
    final SubmitOrderItemRunnable task;

    SubmitOrderItemRetryListener(SubmitOrderItemRunnable task) {
        super();
        this.task = task;
    }

    public void onClick(View view) {
        task.activity.loadPage.setCurrentPage(0);
        task.activity.initEmployeeOrder();
    }
}

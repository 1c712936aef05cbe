/*
 * On a retry click, resets the order load page to state 0 and then calls the activity's
 * initItemOrder.
 */
package com.meldezo.gfclient.activity;

import android.view.View;

class SubmitOrderEmployeeRetryListener implements View.OnClickListener {

    final SubmitOrderEmployeeRunnable task;

    SubmitOrderEmployeeRetryListener(SubmitOrderEmployeeRunnable task) {
        super();
        this.task = task;
    }

    public void onClick(View view) {
        task.activity.loadPage.setCurrentPage(0);
        task.activity.initItemOrder();
    }
}

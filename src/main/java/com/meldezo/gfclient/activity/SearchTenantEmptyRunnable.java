/*
 * Shows the no-results state: the activity's current search keyword goes into the hint text, and
 * only the empty container is left visible.
 */
package com.meldezo.gfclient.activity;

class SearchTenantEmptyRunnable implements Runnable {
    final SearchTenantLoadRunnable task;

    SearchTenantEmptyRunnable(SearchTenantLoadRunnable task) {
        super();
        this.task = task;
    }

    public void run() {
        task.activity.hintText.setText(task.activity.searchKeyword);
        task.activity.showOnly(task.activity.emptyContainer);
    }
}

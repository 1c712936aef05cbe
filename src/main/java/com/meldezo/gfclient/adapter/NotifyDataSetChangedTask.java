/*
 * Calls notifyDataSetChanged on the cover-flow adapter. setEmployees posts it to the UI thread.
 */
package com.meldezo.gfclient.adapter;

class NotifyDataSetChangedTask implements Runnable {
    final CoverFlowAdapter adapter;

    NotifyDataSetChangedTask(CoverFlowAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.notifyDataSetChanged();
    }
}

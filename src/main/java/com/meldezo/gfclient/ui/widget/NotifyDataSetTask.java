/*
 * Runnable that tells the drop-down layout's option adapter its items changed, so the list redraws
 * when the task runs.
 */
package com.meldezo.gfclient.ui.widget;

class NotifyDataSetTask implements Runnable{
    final DownSelectLayout layout;

    NotifyDataSetTask(DownSelectLayout layout){
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.adapter.notifyDataSetChanged();
    }
}

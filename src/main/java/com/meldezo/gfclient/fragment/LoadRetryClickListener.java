/*
 * Puts the detail fragment's load page back in state 0 and starts loadData again when retry is
 * clicked.
 */
package com.meldezo.gfclient.fragment;

import android.view.View;

class LoadRetryClickListener implements View.OnClickListener {
	    final LoadErrorTask task;

		LoadRetryClickListener(LoadErrorTask loadErrorTask) {
			task = loadErrorTask;
		}
		
		@Override
        public void onClick(View v) {
			task.loader.fragment.loadPage.setCurrentPage(0);
			task.loader.fragment.loadData();
        }
    }

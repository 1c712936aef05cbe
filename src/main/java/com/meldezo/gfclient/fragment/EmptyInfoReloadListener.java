/*
 * Puts the detail fragment's load page back in state 0 and calls loadData again when the empty
 * view is clicked.
 */
package com.meldezo.gfclient.fragment;

import android.view.View;

class EmptyInfoReloadListener implements View.OnClickListener {
	    final EmptyInfoTask task;

		EmptyInfoReloadListener(EmptyInfoTask emptyInfoTask) {
			task = emptyInfoTask;
		}
		
		@Override
        public void onClick(View v) {
			task.loader.fragment.loadPage.setCurrentPage(0);
			task.loader.fragment.loadData();
        }
    }

package com.meldezo.gfclient.fragment;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
	    final TenantDetailFragment f;

		ReloadClickListener(TenantDetailFragment fm) {
			f = fm;
		}
		
		@Override
        public void onClick(View v) {
			// Resets the load page to state 0 before reloading.
			f.loadPage.setCurrentPage(0);
			f.loadData();
        }
    }

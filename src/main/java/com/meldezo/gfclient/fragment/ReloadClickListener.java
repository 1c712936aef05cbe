/*
 * Handles the retry after a no-network failure by returning the load page to state 0 and calling
 * loadData again.
 */
package com.meldezo.gfclient.fragment;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
	    final TenantDetailFragment fragment;

		ReloadClickListener(TenantDetailFragment fragment) {
			this.fragment = fragment;
		}
		
		@Override
        public void onClick(View v) {
			fragment.loadPage.setCurrentPage(0);
			fragment.loadData();
        }
    }

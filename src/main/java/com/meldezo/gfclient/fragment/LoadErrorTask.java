/*
 * Sets the detail fragment's load page to state 2 and attaches a LoadRetryClickListener, passing
 * null for the message.
 */
package com.meldezo.gfclient.fragment;

class LoadErrorTask implements Runnable {
	    final TenantInfoLoader loader;

		LoadErrorTask(TenantInfoLoader tenantInfoLoader) {
			loader = tenantInfoLoader;
		}
		
        public void run() {
        	loader.fragment.loadPage.setCurrentPage(2);
           	loader.fragment.loadPage.setRetryAction(new LoadRetryClickListener(this), null);
        }
    }

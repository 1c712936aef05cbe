package com.meldezo.gfclient.fragment;

class NetworkErrorTask implements Runnable {
	    final TenantInfoLoader loader;

		NetworkErrorTask(TenantInfoLoader tenantInfoLoader) {
			loader = tenantInfoLoader;
		}
		
        public void run() {
        	loader.fragment.loadPage.setCurrentPage(1);
           	// State 1, with an empty action whose click reloads. Both text arguments are null.
           	loader.fragment.loadPage.setEmptyAction(new NetworkRetryClickListener(this), null, null);
        }
    }

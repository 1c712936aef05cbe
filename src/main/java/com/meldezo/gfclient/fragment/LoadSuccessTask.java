/*
 * Sets the load page to state -1 and binds the info the loader already stored in the fragment.
 */
package com.meldezo.gfclient.fragment;

class LoadSuccessTask implements Runnable {
	    final TenantInfoLoader loader;

		LoadSuccessTask(TenantInfoLoader tenantInfoLoader) {
			loader = tenantInfoLoader;
		}
		
        public void run() {
        	loader.fragment.loadPage.setCurrentPage(-1);
           	loader.fragment.bindInfo(loader.fragment.info);
        }
    }

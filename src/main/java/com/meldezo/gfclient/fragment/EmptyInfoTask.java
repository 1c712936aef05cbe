/*
 * Sets the detail fragment's load page to state 1 and attaches an EmptyInfoReloadListener as its
 * empty action.
 */
package com.meldezo.gfclient.fragment;

class EmptyInfoTask implements Runnable {
	    final TenantInfoLoader loader;

		EmptyInfoTask(TenantInfoLoader tenantInfoLoader) {
			loader = tenantInfoLoader;
		}
		
        public void run() {
        	loader.fragment.loadPage.setCurrentPage(1);
           	loader.fragment.loadPage.setEmptyAction(new EmptyInfoReloadListener(this), null, null);
        }
    }

/*
 * Fetches one tenant's info for the given location and reports through runOnUiThread. A successful
 * fetch stores info in the fragment and posts LoadSuccessTask, MessageException posts
 * EmptyInfoTask, and any other exception posts LoadErrorTask.
 */
package com.meldezo.gfclient.fragment;

import com.meldezo.gfclient.domain.TenantInfo;
import com.meldezo.gfclient.errors.MessageException;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.AppUtils;

class TenantInfoLoader implements Runnable {
	    private final String location;
		final TenantDetailFragment fragment;

		TenantInfoLoader(TenantDetailFragment fragment, String location) {
			this.fragment = fragment;
			this.location = location;
		}
		
        public void run() {
        	try {
	        	// info is assigned before LoadSuccessTask is posted, because that task reads it
	        	// from the fragment.
	        	fragment.info = HttpApi.loadObject(ApiUrls.getTenantInfoUrl(location, fragment.tenant.getTid()), TenantInfo.class);
	        	AppUtils.runOnUiThread(new LoadSuccessTask(this));
        	} catch (MessageException e) {
        		AppUtils.runOnUiThread(new EmptyInfoTask(this));
        	} catch (Exception e) {
        		AppUtils.runOnUiThread(new LoadErrorTask(this));
        	}
        }
    }

package com.meldezo.gfclient.fragment;

import com.meldezo.gfclient.domain.TenantInfo;
import com.meldezo.gfclient.errors.MessageException;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.AppUtils;

/**
 * Runs off the UI thread. Every outcome is posted back through runOnUiThread.
 */
class TenantInfoLoader implements Runnable {
	    private final String tenantIdParam;
		final TenantDetailFragment fragment;

		TenantInfoLoader(TenantDetailFragment fm, String tenantId) {
			fragment = fm;
			this.tenantIdParam = tenantId;
		}
		
        public void run() {
        	try {
	        	fragment.info = HttpApi.loadObject(ApiUrls.getTenantInfoUrl(tenantIdParam, fragment.tenant.getTid()), TenantInfo.class);
	        	AppUtils.runOnUiThread(new LoadSuccessTask(this));
        	} catch (MessageException e) {
        		AppUtils.runOnUiThread(new EmptyInfoTask(this));
        	} catch (Exception e) {
        		AppUtils.runOnUiThread(new LoadErrorTask(this));
        	}
        }
    }

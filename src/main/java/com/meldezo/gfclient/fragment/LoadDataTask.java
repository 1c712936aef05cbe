/*
 * Fetches the first page: null shows the server error, an empty list with paging enabled shows the
 * empty view, and anything else, even an empty list without paging, is rendered by ListRenderTask.
 */
package com.meldezo.gfclient.fragment;

import com.meldezo.gfclient.util.AppUtils;

import java.util.List;

class LoadDataTask implements Runnable {
	    final BaseListFragment fragment;

		LoadDataTask(BaseListFragment fragment) {
			this.fragment = fragment;
		}
		
        public void run() {
        	List<?> list = fragment.loadFirstPage();
        	if (list != null) {
        		if (list.size() > 0 || !fragment.isPagingEnabled()) {
        			AppUtils.runOnUiThread(new ListRenderTask(this, list));
        		} else {
        			fragment.showEmpty();
        		}
        	} else {
            	fragment.showServerError();
        	}
        }
    }

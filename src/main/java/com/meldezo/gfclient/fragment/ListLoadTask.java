/*
 * Fetches the next page: a non-empty page goes to NextPageRenderTask through runOnUiThread, an
 * empty page sets footer state 0, and a null result sets footer state 1 and shows a load error
 * toast.
 */
package com.meldezo.gfclient.fragment;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.util.AppUtils;

import java.util.List;

class ListLoadTask implements Runnable {
	    final BaseListFragment fragment;

		ListLoadTask(BaseListFragment fragment) {
			this.fragment = fragment;
		}
		
        public void run() {
        	List<?> list = fragment.loadNextPage();
        	if (list != null) {
        		if (list.size() > 0) {
        			AppUtils.runOnUiThread(new NextPageRenderTask(this, list));
        		} else {
        			fragment.listView.setFooterState(0);
        		}
        	} else {
        		fragment.listView.setFooterState(1);
        		AppUtils.showToast(AppUtils.getString(R.string.load_error));
        	}
        }
    }

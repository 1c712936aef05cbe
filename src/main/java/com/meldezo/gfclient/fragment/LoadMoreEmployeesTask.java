/*
 * Runs the fragment's loadMore, then clears loadingMore only after it returns, so another load can
 * begin.
 */
package com.meldezo.gfclient.fragment;

class LoadMoreEmployeesTask implements Runnable {
	    final EmployeeSelectFragment fragment;

		LoadMoreEmployeesTask(EmployeeSelectFragment fragment) {
			this.fragment = fragment;
		}
		
        public void run() {
               fragment.loadMore();
               fragment.loadingMore = false;
        }
    }

package com.meldezo.gfclient.fragment;

class LoadMoreEmployeesTask implements Runnable {
	    final EmployeeSelectFragment fragment;

		LoadMoreEmployeesTask(EmployeeSelectFragment fm) {
			this.fragment = fm;
		}
		
        public void run() {
               // loadingMore is cleared only after loadMore() returns, never before.
               fragment.loadMore();
               fragment.loadingMore = false;
        }
    }

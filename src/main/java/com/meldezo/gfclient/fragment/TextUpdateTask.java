/*
 * Copies four string values from the fragment's selectedEmployee into its name, phone, distance
 * and rating text views; selectedEmployee must be set before this runs.
 */
package com.meldezo.gfclient.fragment;

class TextUpdateTask implements Runnable {
	    final EmployeeSelectFragment fragment;

		TextUpdateTask(EmployeeSelectFragment fragment) {
			this.fragment = fragment;
		}
		
        public void run() {
        	fragment.nameText.setText(fragment.selectedEmployee.getEnameStr());
	        fragment.phoneText.setText(fragment.selectedEmployee.getGooditemStr());
	        fragment.distanceText.setText(fragment.selectedEmployee.getEcodeStr());
	        fragment.ratingText.setText(fragment.selectedEmployee.getItemsStr());
        }
    }

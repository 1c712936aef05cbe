/*
 * Ends the location request when LocationHelper's five-second timer fires.
 */
package com.meldezo.gfclient.util;

class StopLocationTask implements Runnable {
    public void run() {
        LocationHelper.stopLocation();
    }
}

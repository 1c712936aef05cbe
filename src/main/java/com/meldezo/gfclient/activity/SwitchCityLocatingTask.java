/*
 * Runnable that calls the city switch screen's showLocating when run.
 */
package com.meldezo.gfclient.activity;

class SwitchCityLocatingTask implements Runnable {
    final SwitchCityActivity owner;

    SwitchCityLocatingTask(final SwitchCityActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.showLocating();
    }
}

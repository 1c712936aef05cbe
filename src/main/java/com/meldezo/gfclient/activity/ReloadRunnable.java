package com.meldezo.gfclient.activity;

class ReloadRunnable implements Runnable {
    final UserLogoUpdateTask task;

    ReloadRunnable(UserLogoUpdateTask task) {
        super();
        this.task = task;
    }

    /**
     * This only forwards to the owning activity's showLogo through the upload task.
     */
    public void run() {
        task.activity.showLogo();
    }
}

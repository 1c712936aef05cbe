package com.meldezo.gfclient.activity;

class ReloadRunnable implements Runnable {
    final AvatarUploadTask2 task;

    ReloadRunnable(AvatarUploadTask2 avatarloadtask2) {
        super();
        task = avatarloadtask2;
    }

    /**
     * This only forwards to the owning activity's showLogo through the upload task.
     */
    public void run() {
        task.activity.showLogo();
    }
}

/*
 * Builds the non-cancelable update prompt on the current activity from the service's server
 * fields: version as title, description, formatted upload date and readable size.
 */
package com.meldezo.gfclient.service;

import com.meldezo.gfclient.activity.BaseActivity;
import com.meldezo.gfclient.ui.widget.AlertDialogBuilder;

class UpdateDialogTask implements Runnable {
    final CheckedVersionService service;

    UpdateDialogTask(CheckedVersionService checkedVersionService) {
        this.service = checkedVersionService;
    }

    @Override
    public void run() {
        // apkSize and uptime are parsed here, so non-numeric server values throw
        // NumberFormatException on the UI thread before the dialog shows.
        new AlertDialogBuilder(BaseActivity.getCurrentActivity()).build().setTitle(this.service.serverVersion).setSubtitle(this.service.description).setContent(this.service.formatDate(this.service.uptime)).setFooter(CheckedVersionService.formatSize(Long.parseLong(this.service.apkSize))).setPositiveButton("立即更新", new StorageCheckClickListener(this)).setNegativeButton("忽略", new AlertIgnoreClickListener(this)).setCancelable(false).show();
    }
}

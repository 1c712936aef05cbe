/*
 * Shows an action sheet with one contact item; picking it hands the number to DialCallListener,
 * which places the call.
 */
package com.meldezo.gfclient.util;

import android.app.Activity;

import com.meldezo.gfclient.ui.widget.ActionSheetDialog;
import com.meldezo.gfclient.ui.widget.ColorStyle;

public class ContactDialogHelper {
    /**
     * The back action cancels the sheet, but touches outside it do not.
     */
    public static void showContactDialog(final Activity activity, final String mobile) {
        new ActionSheetDialog(activity)
                .build()
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .addItem("联系商家", ColorStyle.Blue, new DialCallListener(mobile, activity))
                .show();
    }
}

/*
 * Applies texts to a page's button and label when run, so the update can be posted as a Runnable.
 * A null button text hides the button with GONE instead of setting any text, while a null label
 * text leaves the label unchanged.
 */
package com.meldezo.gfclient.ui.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class PageButtonUpdater implements Runnable {

    private final String buttonText;

    private final Button button;

    private final String labelText;

    private final TextView label;

    public PageButtonUpdater(LoadPage page, String buttonText, Button button, String labelText, TextView label) {
        this.page = page;
        this.buttonText = buttonText;
        this.button = button;
        this.labelText = labelText;
        this.label = label;
    }

    final LoadPage page;

    @Override
    public void run() {

        // 设置按钮text
        if (buttonText != null) {
            button.setText(buttonText);
        } else {
            button.setVisibility(View.GONE);
        }

        // 设置lbl text
        if (labelText != null) {
            label.setText(labelText);
        }
    }
}

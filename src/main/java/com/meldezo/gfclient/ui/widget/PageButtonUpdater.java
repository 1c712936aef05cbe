package com.meldezo.gfclient.ui.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class PageButtonUpdater implements Runnable {

    private final String buttonText;

    private final Button button;

    private final String labelText;

    private final TextView label;

    public PageButtonUpdater(LoadPage page, String string, Button btn, String text, TextView txt) {
        this.page = page;
        buttonText = string;
        button = btn;
        labelText = text;
        label = txt;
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

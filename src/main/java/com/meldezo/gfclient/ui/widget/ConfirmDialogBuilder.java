/*
 * Builds a centred confirm dialog in two phases: build inflates the layout, hides the title,
 * buttons and divider, and sizes the card, and the setters then record which parts are wanted
 * through has* flags and fill in their text. show calls applyLayout, which makes the chosen parts
 * visible and picks button backgrounds from the flag combination, then shows the dialog. build
 * must come first, since every setter writes to views it looks up.
 */
package com.meldezo.gfclient.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldezo.gfclient.R;

/**
 * 确认对话框
 * 
 *
 */
public class ConfirmDialogBuilder {

    private Context context;
    /**
     * Package-visible so the click listeners can dismiss it.
     */
    Dialog dialog;
    private Display display;

    private TextView titleText;
    private TextView messageText;
    private LinearLayout container;
    private Button negativeButton;
    private Button positiveButton;
    private ImageView dividerImage;

    /**
     * These flags are set by the setters and read only in applyLayout, where they decide what is
     * visible and which backgrounds the buttons get.
     */
    private boolean hasTitle = false;
    private boolean hasMessage = false;
    private boolean hasPositive = false;
    private boolean hasNegative = false;

    public ConfirmDialogBuilder(Context context) {
        this.context = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = wm.getDefaultDisplay();
    }

    public ConfirmDialogBuilder build() {

        View view = LayoutInflater.from(context).inflate(R.layout.view_confirmdialog, null);

        container = (LinearLayout) view.findViewById(R.id.lLayout_bg);

        titleText = (TextView) view.findViewById(R.id.txt_title);
        titleText.setVisibility(View.GONE);

        messageText = (TextView) view.findViewById(R.id.txt_msg);
        messageText.setVisibility(View.VISIBLE);

        negativeButton = (Button) view.findViewById(R.id.btn_negative);
        negativeButton.setVisibility(View.GONE);

        positiveButton = (Button) view.findViewById(R.id.btn_positive);
        positiveButton.setVisibility(View.GONE);

        dividerImage = (ImageView) view.findViewById(R.id.img_line);
        dividerImage.setVisibility(View.GONE);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // The card width is 70% of the display width, for example 756 px on a 1080 px screen; its
        // height wraps the content.
        container.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.7), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public ConfirmDialogBuilder setTitle(String title) {
        hasTitle = true;
        // An empty title becomes the placeholder 标题; any other string is used as given.
        if ("".equals(title)) {
            titleText.setText("标题");
        } else {
            titleText.setText(title);
        }
        return this;
    }

    public ConfirmDialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
        hasPositive = true;
        if ("".equals(text)) {
            positiveButton.setText("确定");
        } else {
            positiveButton.setText(text);
        }
        // The wrapper runs the caller's listener and then dismisses the dialog, so the listener
        // must not be null.
        positiveButton.setOnClickListener(new PositiveClickListener(this, listener));
        return this;
    }

    public ConfirmDialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
        hasNegative = true;
        // Empty text falls back to 取消, mirroring the positive button's 确定 default.
        if ("".equals(text)) {
            negativeButton.setText("取消");
        } else {
            negativeButton.setText(text);
        }
        negativeButton.setOnClickListener(new NegativeClickListener(this, listener));
        return this;
    }

    private void applyLayout() {
        // With neither the title nor the message flag set, the title shows the default 提示 so the
        // card is not blank.
        if (!hasTitle && !hasMessage) {
            titleText.setText("提示");
            titleText.setVisibility(View.VISIBLE);
        }
        if (hasTitle) {
            titleText.setVisibility(View.VISIBLE);
        }
        if (hasMessage) {
            messageText.setVisibility(View.VISIBLE);
        }

        // When no button was set, a single 确定 button is shown whose click only dismisses the
        // dialog.
        if (!hasPositive && !hasNegative) {
            positiveButton.setText("确定");
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.lib_alertdialog_single_selector);
            positiveButton.setOnClickListener(new DismissClickListener(this));
        }
        // With both buttons, the negative one sits on the left and the positive one on the right,
        // with the divider between them.
        if (hasPositive && hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.lib_alertdialog_right_selector);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.lib_alertdialog_left_selector);
            dividerImage.setVisibility(View.VISIBLE);
        }
        // With exactly one button, that button takes the single-button background and the divider
        // stays hidden as build left it.
        if (hasPositive && !hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.lib_alertdialog_single_selector);
        }
        if (!hasPositive && hasNegative) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.lib_alertdialog_single_selector);
        }
    }

    public void show() {
        // Layout is applied at show time, so the setters may be called in any order after build.
        applyLayout();
        dialog.show();
    }

}

/*
 * Builds and shows a custom alert dialog with a title, a subtitle, content, a footer and up to two
 * buttons. The constructor keeps the default display. build() inflates the layout, hides the
 * optional views, creates the Dialog and sizes it. The setters fill in text and record which
 * optional parts were set, and show() turns those flags into visibility and button backgrounds
 * before displaying the dialog. Calls must go constructor, build(), setters, show(), because the
 * setters and show() use views that build() creates.
 */
package com.meldezo.gfclient.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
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

public class AlertDialogBuilder {

    private Context context;
    /**
     * Package-private so the click listener classes can dismiss it; it is null until build() runs.
     */
    Dialog dialog;
    private LinearLayout rootLayout;
    private ImageView dividerImage;
    private TextView titleText;
    private TextView subtitleText;
    private TextView contentText;
    private TextView footerText;
    private Button positiveButton;
    private Button negativeButton;
    private Display display;
    /**
     * These flags are set by the matching setters and read only by updateButtons(). Nothing resets
     * them, so calling a setter with empty text still counts that part as present.
     */
    private boolean hasTitle = false;
    private boolean hasSubtitle = false;
    private boolean hasPositive = false;
    private boolean hasNegative = false;


    public AlertDialogBuilder(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();

    }

    public AlertDialogBuilder build() {
        // Inflated with no parent; the view is attached when setContentView runs below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert_layout, null);
        rootLayout = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        titleText = (TextView) view.findViewById(R.id.txt_title);
        // The title, subtitle, both buttons and the divider start hidden. Content and footer are
        // never hidden here, so they always show, empty unless set.
        titleText.setVisibility(View.GONE);
        subtitleText = (TextView) view.findViewById(R.id.txt_subtitle);
        subtitleText.setVisibility(View.GONE);
        contentText = (TextView) view.findViewById(R.id.txt_content);
        footerText = (TextView) view.findViewById(R.id.txt_footer);
        negativeButton = (Button) view.findViewById(R.id.btn_neg);
        negativeButton.setVisibility(View.GONE);
        positiveButton = (Button) view.findViewById(R.id.btn_pos);
        positiveButton.setVisibility(View.GONE);
        dividerImage = (ImageView) view.findViewById(R.id.img_line);
        dividerImage.setVisibility(View.GONE);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // Fixes the panel width to 70% of the display width, truncated to int: a 1080-pixel-wide
        // display gives 756 pixels. The height wraps its content.
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.7), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public AlertDialogBuilder setTitle(String title) {
        hasTitle = true;
        // An empty or null title falls back to a fixed default text, and the title is shown either
        // way.
        if (TextUtils.isEmpty(title)) {
            titleText.setText("未知");
        } else {
            titleText.setText(title);
        }
        return this;
    }

    public AlertDialogBuilder setSubtitle(String subtitle) {
        hasSubtitle = true;
        if (TextUtils.isEmpty(subtitle)) {
            subtitleText.setText("");
        } else {
            subtitleText.setText(subtitle);
        }
        return this;
    }

    public AlertDialogBuilder setFooter(String footer) {
        if (TextUtils.isEmpty(footer)) {
            footerText.setText("");
        } else {
            footerText.setText(footer);
        }
        return this;
    }

    public AlertDialogBuilder setContent(String content) {
        if (TextUtils.isEmpty(content)) {
            contentText.setText("");
        } else {
            contentText.setText(content);
        }
        return this;
    }

    /**
     * Needs build() to have run, since that is where dialog is created.
     */
    public AlertDialogBuilder setCancelable(boolean flag) {
        dialog.setCancelable(flag);
        return this;
    }

    public AlertDialogBuilder setPositiveButton(String text, final View.OnClickListener listener) {
        hasPositive = true;
        if (TextUtils.isEmpty(text)) {
            positiveButton.setText("确定");
        } else {
            positiveButton.setText(text);
        }
        // The wrapper runs the given listener, which may be null, and then dismisses the dialog.
        positiveButton.setOnClickListener(new DialogPositiveListener(this, listener));
        return this;
    }

    public AlertDialogBuilder setNegativeButton(String text, final View.OnClickListener listener) {
        hasNegative = true;
        if (TextUtils.isEmpty(text)) {
            negativeButton.setText("取消");
        } else {
            negativeButton.setText(text);
        }
        negativeButton.setOnClickListener(new DialogNegativeListener(this, listener));

        return this;
    }

    /**
     * 根据类型修改按钮样式
     */
    private void updateButtons() {

        // With neither a title nor a subtitle set, the title view is shown with a generic default
        // text.
        if (!hasTitle && !hasSubtitle) {
            titleText.setText("提示");
            titleText.setVisibility(View.VISIBLE);
        }
        if (hasTitle)
            titleText.setVisibility(View.VISIBLE);
        if (hasSubtitle)
            subtitleText.setVisibility(View.VISIBLE);
        // With no button set, the positive view becomes a lone default button whose click only
        // dismisses the dialog.
        if (!hasPositive && !hasNegative) {
            positiveButton.setText("确定");
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
            positiveButton.setOnClickListener(new DialogDismissListener(this));
        }
        // 两个按钮
        if (hasPositive && hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alertdialog_right_selector);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.alertdialog_left_selector);
            // dividerImage is shown only when both buttons are.
            dividerImage.setVisibility(View.VISIBLE);
        }
        // A single button, positive or negative, uses the single selector background and leaves
        // the divider hidden.
        if (hasPositive && !hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
        if (!hasPositive && hasNegative) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
    }

    public void show() {
        updateButtons();
        dialog.show();
    }


}

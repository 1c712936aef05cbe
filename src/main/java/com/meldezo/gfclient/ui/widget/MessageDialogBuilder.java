/*
 * Builds and shows a custom message dialog with a title, a message and up to two buttons. build()
 * inflates the layout, hides every optional view, creates the Dialog and sizes it. The setters
 * fill in text and set flags, and show() turns the flags into visibility and backgrounds before
 * displaying the dialog. build() must run before any setter or show(), since they all use the
 * views and the dialog it creates. The buttons run the caller's listener, if one was given, and
 * then dismiss the dialog.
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

public class MessageDialogBuilder {

    private Context context;
    /**
     * Package-private so the MessageDialog listener classes can dismiss it.
     */
    Dialog dialog;
    private LinearLayout rootLayout;
    private ImageView dividerImage;
    private TextView titleText;
    private TextView messageText;
    private Button positiveButton;
    private Button negativeButton;
    private Display display;
    /**
     * Recorded by the setters and consumed by updateButtons(); a setter called with empty text
     * still sets its flag.
     */
    private boolean hasTitle = false;
    private boolean hasMessage = false;
    private boolean hasPositive = false;
    private boolean hasNegative = false;


    public MessageDialogBuilder(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();

    }

    public MessageDialogBuilder build() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_message_layout, null);
        rootLayout = (LinearLayout) view.findViewById(R.id.lLayout_bg);

        titleText = (TextView) view.findViewById(R.id.txt_title);
        titleText.setVisibility(View.GONE);
        // The message goes into the layout's subtitle view. The title, message, both buttons and
        // the divider all start hidden.
        messageText = (TextView) view.findViewById(R.id.txt_subtitle);
        messageText.setVisibility(View.GONE);
        negativeButton = (Button) view.findViewById(R.id.btn_neg);
        negativeButton.setVisibility(View.GONE);
        positiveButton = (Button) view.findViewById(R.id.btn_pos);
        positiveButton.setVisibility(View.GONE);
        dividerImage = (ImageView) view.findViewById(R.id.img_line);
        dividerImage.setVisibility(View.GONE);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // The panel width is 70% of the display width, truncated to int: a 720-pixel-wide display
        // gives 504 pixels. The height wraps its content.
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.7), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public MessageDialogBuilder setTitle(String title) {
        hasTitle = true;
        if (TextUtils.isEmpty(title)) {
            // An empty title shows as a blank but visible title line, because hasTitle is still
            // set above.
            titleText.setText("");
        } else {
            titleText.setText(title);
        }
        return this;
    }

    public MessageDialogBuilder setMessage(String message) {
        hasMessage = true;
        if (TextUtils.isEmpty(message)) {
            messageText.setText("");
        } else {
            messageText.setText(message);
        }
        return this;
    }

    /**
     * Valid only after build(), which creates dialog.
     */
    public MessageDialogBuilder setCancelable(boolean flag) {
        dialog.setCancelable(flag);
        return this;
    }

    public MessageDialogBuilder setPositiveButton(String text, final View.OnClickListener listener) {
        hasPositive = true;
        if (TextUtils.isEmpty(text)) {
            positiveButton.setText("确定");
        } else {
            positiveButton.setText(text);
        }
        // The wrapper calls listener when it is non-null, then dismisses the dialog.
        positiveButton.setOnClickListener(new MessageDialogPositiveListener(this, listener));
        return this;
    }

    public MessageDialogBuilder setNegativeButton(String text, final View.OnClickListener listener) {
        hasNegative = true;
        if (TextUtils.isEmpty(text)) {
            negativeButton.setText("取消");
        } else {
            negativeButton.setText(text);
        }
        negativeButton.setOnClickListener(new MessageDialogNegativeListener(this, listener));

        return this;
    }

    /**
     * 根据类型修改按钮样式
     */
    private void updateButtons() {

        // With neither a title nor a message set, a generic default title is shown so the dialog
        // has some text.
        if (!hasTitle && !hasMessage) {
            titleText.setText("提示");
            titleText.setVisibility(View.VISIBLE);
        }
        if (hasTitle)
            titleText.setVisibility(View.VISIBLE);
        if (hasMessage)
            messageText.setVisibility(View.VISIBLE);
        // With no buttons configured, the positive view becomes a lone default button that only
        // dismisses the dialog.
        if (!hasPositive && !hasNegative) {
            positiveButton.setText("确定");
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
            positiveButton.setOnClickListener(new MessageDialogDismissListener(this));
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
        // A single button alone uses the single selector and leaves the divider hidden.
        if (hasPositive && !hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
        if (!hasPositive && hasNegative) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
    }

    /**
     * Visibility is settled here rather than in the setters, so the setters may be called in any
     * order.
     */
    public void show() {
        updateButtons();
        dialog.show();
    }


}

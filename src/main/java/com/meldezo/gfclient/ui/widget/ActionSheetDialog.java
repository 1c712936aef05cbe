/*
 * Builds a bottom-anchored action sheet: build inflates the layout and creates the Dialog,
 * setTitle and addItem collect content, and show turns the collected items into rows before
 * displaying them. build must run before setTitle, setCancelable or setCanceledOnTouchOutside,
 * because those touch views or the dialog it creates, while addItem only records data. Each row
 * forwards its clicks to DialogItemClickListener with the row's 1-based position, and the cancel
 * text dismisses the dialog through CancelClickListener.
 */
package com.meldezo.gfclient.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meldezo.gfclient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Android风格的ActionSheet（UIActionSheet）的实现
 */

public class ActionSheetDialog {

    private Context context;
    /**
     * Package-visible so CancelClickListener can dismiss it; it stays null until build runs.
     */
    Dialog dialog;

    private TextView titleText;
    private TextView cancelText;
    private LinearLayout contentLayout;
    private ScrollView scrollView;

    /**
     * Set by setTitle and read in layoutItems to pick row backgrounds, so setTitle must come
     * before show to affect them.
     */
    private boolean hasTitle = false;

    private Display display;

    public ActionSheetDialog(Context context) {
        this.context = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The default display's size is reused for the sheet's minimum width and, when there are
        // many items, for the scroll height.
        display = wm.getDefaultDisplay();
    }

    public ActionSheetDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_actionsheet, null);
        // A minimum width equal to the screen width, together with gravity LEFT|BOTTOM and x = y =
        // 0 below, makes the sheet span the bottom edge of the screen.
        view.setMinimumWidth(display.getWidth());

        scrollView = (ScrollView) view.findViewById(R.id.sLayout_content);
        contentLayout = (LinearLayout) view.findViewById(R.id.lLayout_content);
        titleText = (TextView) view.findViewById(R.id.txt_title);
        cancelText = (TextView) view.findViewById(R.id.txt_cancel);
        cancelText.setOnClickListener(new CancelClickListener(this));

        // 创建自定义样式dialog
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        return this;
    }

    /**
     * 设置标题
     */
    public ActionSheetDialog setTitle(String title) {
        hasTitle = true;
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(title);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Created on the first addItem call; while it is null or empty, layoutItems has nothing to lay
     * out.
     */
    private List<DialogItem> sheetItems;

    public ActionSheetDialog addItem(String strItem, ColorStyle color, ItemSelectCallback listener) {
        if (sheetItems == null) {
            sheetItems = new ArrayList<DialogItem>();
        }
        sheetItems.add(new DialogItem(this, strItem, color, listener));
        return this;
    }

    // 设置条目布局
    private void layoutItems() {

        // Rows are created here at show time from sheetItems; with no items the sheet shows only
        // the cancel text and any title.
        if (sheetItems == null || sheetItems.size() <= 0) {
            return;
        }

        int size = sheetItems.size();

        // 条目较多时限制scrollview 的高度
        if (size >= 7) {
            // With 7 or more items the scroll view is capped at half the screen height, for
            // example 960 px on a 1920 px display, so the list scrolls instead of growing.
            LayoutParams params = (LayoutParams) scrollView.getLayoutParams();
            params.height = display.getHeight() / 2;
            scrollView.setLayoutParams(params);
        }

        // i runs from 1 to size so the first and last checks below compare against 1 and size; the
        // item itself is fetched at i - 1.
        for (int i = 1; i <= size; i++) {
            DialogItem item = sheetItems.get(i - 1);
            // data
            String strItem = item.title;
            ColorStyle color = item.color;

            // text
            TextView textView = new TextView(context);
            textView.setText(strItem);
            textView.setTextSize(18);
            textView.setGravity(Gravity.CENTER);

            // layout style and background
            if (size == 1) {
                // A lone item under a title uses the bottom shape; without a title it uses the
                // single shape.
                if (this.hasTitle) {
                    textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
                } else {
                    textView.setBackgroundResource(R.drawable.actionsheet_single_selector);
                }
            } else {
                if (this.hasTitle) {
                    // With a title, every item but the last is a middle piece, so 3 items give
                    // middle, middle, bottom.
                    if (i >= 1 && i < size) {
                        textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);
                    } else {
                        textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
                    }
                } else {
                    // Without a title the first item takes the top shape, so 3 items give top,
                    // middle, bottom.
                    if (i == 1) {
                        textView.setBackgroundResource(R.drawable.actionsheet_top_selector);
                    } else if (i < size) {
                        textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);
                    } else {
                        textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
                    }
                }
            }

            // color
            if (color == null) {
                // A null color falls back to ColorStyle.Blue.
                textView.setTextColor(Color.parseColor(ColorStyle.Blue.getHex()));
            } else {
                textView.setTextColor(Color.parseColor(color.getHex()));
            }

            // height
            final float scale = context.getResources().getDisplayMetrics().density;
            // Converts 45 dp to rounded pixels: density 2.0 gives 90.5, truncated to 90 px, and
            // density 1.5 gives 68 px.
            int height = (int) (45 * scale + 0.5f);
            textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
            // listener
            textView.setOnClickListener(new DialogItemClickListener(this, item.callback, i));

            // layout
            contentLayout.addView(textView);
        }
    }

    public void show() {
        // Items are laid out before showing so that the rows exist when the dialog first appears.
        layoutItems();
        dialog.show();
    }

}

/*
 * Lets the user rate and comment on an order. start checks its three arguments and launches the
 * screen with them as extras. initView builds the form and a PageIndicator used as the rating
 * picker, and initListeners copies the extras into fields. The activity listens to the comment box
 * and shows its live length in a counter. Submitting checks the trimmed length, then shows a
 * progress dialog and runs an OrderCommentTask on PriorityTaskExecutor.
 */
package com.meldezo.gfclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.ui.widget.PageIndicator;
import com.meldezo.gfclient.ui.widget.PageSelectListener;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.Logger;
import com.meldezo.gfclient.util.PriorityTaskExecutor;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class OrderCommentActivity extends BaseActivity implements TextWatcher, View.OnClickListener, PageSelectListener {

    private final static String ARG_ORDER_NO = "";
    private final static String ARG_ORDER_ID = "";
    private final static String ARG_SHOP_NAME = "tname";

    /**
     * Indexed directly by the rating passed to onPageSelected, so only ratings 0 to 5 have a
     * label; a larger value throws ArrayIndexOutOfBoundsException.
     */
    private String[] ratingLabels = new String[] {"", "", "", "", "", ""};

    String orderId;
    protected String orderNo;
    protected String shopName;

    @ViewInject(R.id.viewgroup_root_layout)
    private ViewGroup rootLayout;
    @ViewInject(R.id.imgbtn_title_back)
    private ImageView backButton;
    @ViewInject(R.id.imgbtn_title_share)
    private ImageView shareButton;
    @ViewInject(R.id.text_title)
    private TextView titleView;
    @ViewInject(R.id.text_rating_tip)
    private TextView ratingLabel;
    private PageIndicator ratingPicker;
    @ViewInject(R.id.text_char_count)
    private TextView charCountView;

    private EditText commentInput;

    private Button submitButton;

    /**
     * Last rating chosen on the picker; it stays 0 until onPageSelected runs.
     */
    int rating = 0;


    @Override
    protected void initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_order_comment);
        ViewUtils.inject(this);
        titleView.setText("");
        shareButton.setVisibility(View.GONE);
        commentInput = (EditText) findViewById(R.id.edit_comment_input);
        // Lets onTextChanged update the character counter on every edit.
        commentInput.addTextChangedListener(this);
        submitButton = (Button) findViewById(R.id.btn_submit);
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // The listener is attached before page 1 is selected, so a callback from that selection
        // would reach onPageSelected.
        ratingPicker = new PageIndicator(rootLayout);
        ratingPicker.setOnPageSelectListener(this);
        ratingPicker.setCurrentPage(1);
    }


    public static void start(Activity context, String orderId, String orderNo, String shopName) {
        // If any argument is null or empty, a toast is shown, the three values are logged, and
        // nothing is launched.
        if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(orderNo) || TextUtils.isEmpty(shopName)) {
            AppUtils.showToast("");
            Logger.log("param", orderNo + ".." + orderId + ".." + shopName);
            return;
        }
        Intent intent = new Intent(context, OrderCommentActivity.class);
        intent.putExtra(ARG_ORDER_ID, orderId);
        intent.putExtra(ARG_ORDER_NO, orderNo);
        intent.putExtra(ARG_SHOP_NAME, shopName);
        context.startActivity(intent);
    }

    @Override
    protected void initListeners() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra(ARG_ORDER_ID);
        orderNo = intent.getStringExtra(ARG_ORDER_NO);
        shopName = intent.getStringExtra(ARG_SHOP_NAME);
    }

    @Override
    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Trimmed length is checked with 500 allowed: 500 characters are submitted and 501
                // give the too-long toast. An empty comment also passes this check.
                String content = commentInput.getText().toString().trim();
                int length = content.length();
                if (length <= 500) {
                    AppUtils.showProgressDialog("正在提交评论", null);
                    PriorityTaskExecutor.getInstance().execute(new OrderCommentTask(this, content));
                } else {
                    Toast.makeText(AppUtils.getAppContext(), "您输入的内容过长,请适当删减", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imgbtn_title_back:
                closePage();
                break;
            default:
                break;
        }
    }

    /**
     * After finish, onTouchEvent(null) is called only to hide the soft keyboard; that method never
     * reads its event.
     */
    final void closePage() {
        finish();
        onTouchEvent(null);
    }

    @Override
    public void onPageSelected(int rating) {
        this.rating = rating;
        ratingLabel.setText(ratingLabels[rating]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returns false when no view has focus; otherwise returns whether the keyboard was hidden
        // from the focused view's window.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (focus == null) {
            return false;
        }
        return imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Counts the untrimmed text. Example: 320 characters shows "320" in orange, while 120 or
        // 501 shows green, so the counter turns green again past the submit limit.
        int length = s.toString().length();
        if (length >= 300 && length <= 500) {
            charCountView.setText(String.valueOf(s.toString().length()));
            charCountView.setTextColor(getResources().getColor(R.color.color_orange_boder));
        } else {
            charCountView.setText(String.valueOf(s.toString().length()));
            charCountView.setTextColor(getResources().getColor(R.color.color_green));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}

/*
 * Shows one order, with two tabs and two action buttons whose behaviour depends on the order's
 * status. onCreate registers with EventBus, injects the views, creates both tab fragments, reads
 * the order id and shop phone from the intent, and starts an OrderDetailLoadTask through
 * loadOrder. setOrderStatus maps a status number to the Runnables run by the primary and secondary
 * buttons and passes the status on to the state fragment. EventBus events reload the order or
 * close the screen. switchFragment swaps the fragment container between the two tabs and recolours
 * them.
 */
package com.meldezo.gfclient.activity;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.domain.OrderDetail;
import com.meldezo.gfclient.event.FinishOrderDetailEvent;
import com.meldezo.gfclient.event.LoadOtherOrderEvent;
import com.meldezo.gfclient.event.OrderUpdateEvent;
import com.meldezo.gfclient.fragment.OrderDetailFragment;
import com.meldezo.gfclient.fragment.OrderStateFragment;
import com.meldezo.gfclient.ui.widget.ActionSheetDialog;
import com.meldezo.gfclient.ui.widget.ColorStyle;
import com.meldezo.gfclient.ui.widget.ConsumeCodeView;
import com.meldezo.gfclient.ui.widget.LoadPage;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.Logger;
import com.meldezo.gfclient.util.PriorityTaskExecutor;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

public class OrderDetailActivity extends ParentActivity {

    private final static String ARG_ORDER_ID = "";
    /**
     * Extra key for the shop phone passed to start.
     */
    private final static String ARG_ORDER_TPHONE = "tphone";

    // 订单号
    String orderId;
    // 电话
    String phone;
    /**
     * Parallel to tabIndicators: index 0 is the order-state tab and index 1 the log tab, matching
     * the cases in switchFragment.
     */
    private TextView[] tabViews;
    private View[] tabIndicators;

    @ViewInject(R.id.text_order_detail_tab1)
    private TextView firstTab;
    @ViewInject(R.id.text_order_log_tab2)
    private TextView secondTab;
    @ViewInject(R.id.view_tab1_indicator)
    private View firstIndicator;
    @ViewInject(R.id.view_tab2_indicator)
    private View secondIndicator;

    @ViewInject(R.id.text_primary_button)
    private TextView primaryButton;
    @ViewInject(R.id.text_secondary_button)
    private TextView secondaryButton;

    @ViewInject(R.id.view_code_container)
    private ConsumeCodeView codeView;

    @ViewInject(R.id.view_ligh_loadpage)
    LoadPage loadPage;

    private int selectedTab;

    /**
     * Both fragments are created once in initFragments and reused on every tab switch.
     */
    private OrderStateFragment orderInfoFragment;
    OrderDetailFragment orderLogFragment;

    /**
     * showCode reads its status, so this must be set before showCode is called.
     */
    protected OrderDetail orderDetail;

    /**
     * Chosen by setOrderStatus; a null action makes its button do nothing when tapped.
     */
    private Runnable primaryAction;
    private Runnable secondaryAction;

    /**
     * Holds Integer.MAX_VALUE, which matches no case in setOrderStatus, until a real status
     * arrives.
     */
    private int orderStatus = Integer.MAX_VALUE;


    /**
     * An empty or null orderId throws a RuntimeException here; the phone is passed on without any
     * check.
     */
    public static void start(Activity context, String orderId, String shopPhone) {
        if (TextUtils.isEmpty(orderId)) {
            throw new RuntimeException("");
        }
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(ARG_ORDER_ID, orderId);
        intent.putExtra(ARG_ORDER_TPHONE, shopPhone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be injected before initFragments puts them into the tab
        // arrays, and readIntent must set orderId before loadOrder runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // 注册EventBus
        EventBus.getDefault().register(this);
        ViewUtils.inject(this);
        initFragments();
        readIntent();
        loadOrder();
    }

    private void readIntent() {
        Logger.log("quill", "onNewIntent....");
        Intent intent = getIntent();
        orderId = intent.getStringExtra(ARG_ORDER_ID);
        phone = intent.getStringExtra(ARG_ORDER_TPHONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntent();
        loadOrder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate, so that no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * greenrobot EventBus calls onEventMainThread handlers on the main thread, so they may touch
     * views directly.
     */
    public void onEventMainThread(OrderUpdateEvent event) {
        Logger.log("quill", " onEventMainThread(OrderUpdateEvent event)");
        // 重新加载订单
        loadOrder();
    }

    public void onEventMainThread(LoadOtherOrderEvent event) {
        Logger.log("quill", " onEventMainThread(LoadOtherOrderEvent event)");
        loadOrder();
    }

    /**
     * Closes the screen and clears its transition animation.
     */
    public void onEventMainThread(FinishOrderDetailEvent event) {
        Logger.log("quill", " onEventMainThread(FinishOrderDetailEvent event)");
        finish();
        AppUtils.clearTransition(this);
    }

    @Override
    protected void setupViews() {
        ShareSDK.initSDK(this);
    }

    // 加载订单数据
    final void loadOrder() {
        // Puts the load page on page 0 before the background load starts.
        loadPage.setCurrentPage(0);
        PriorityTaskExecutor.getInstance().execute(
                new OrderDetailLoadTask(this));

    }

    /**
     * 显示消费码
     */
    protected void showCode(final String output) {
        // Puts a space between characters without a trailing one: "1234" becomes "1 2 3 4", and a
        // null or empty code gives an empty string.
        String deliminateSpiltCode = output;
        if (TextUtils.isEmpty(deliminateSpiltCode)) {
            deliminateSpiltCode = "";
        }
        int length = deliminateSpiltCode.length();
        int i = 0;
        String spiltCode = "";
        while (i < length) {
            spiltCode = spiltCode + deliminateSpiltCode.charAt(i);
            if (i < length - 1) {
                spiltCode = spiltCode + " ";
            }
            ++i;
        }
        codeView.setText(spiltCode);
        // Statuses 6, 7 and 8 cross the code out; other statuses do not reset a line that was
        // drawn earlier.
        if (orderDetail.getBstatus() == 6) {
            codeView.setDrawDeleteLine(true);
        } else if (orderDetail.getBstatus() == 7) {
            codeView.setDrawDeleteLine(true);
        } else if (orderDetail.getBstatus() == 8) {
            codeView.setDrawDeleteLine(true);
        }
    }

    /**
     * 初始化标签和Fragment
     */
    private void initFragments() {
        tabViews = new TextView[] { firstTab, secondTab };
        tabIndicators = new View[] { firstIndicator, secondIndicator };
        // 包含TAB信息
        orderInfoFragment = new OrderStateFragment();
        orderLogFragment = new OrderDetailFragment();
    }

    /**
     * Mapping: 0 pays and cancels; 1 and 2 reorder and cancel; 3 and 4 reorder and open the
     * comment page; 5 and 9 reorder and share; 6 to 8 reorder with no secondary action; 10
     * reorders and refreshes. Any other value keeps the previous actions but is still stored and
     * sent to the fragment.
     */
    public void setOrderStatus(int status) {
        orderStatus = status;
        switch (status) {
            case 0:
                primaryAction = new PayOrderLaunchTask(this);
                secondaryAction = new OrderCancelHandler(this);
                primaryButton.setText("");
                secondaryButton.setText("");
                break;
            case 1:
                primaryAction = new ReorderTask(this);
                secondaryAction = new OrderCancelHandler(this);
                primaryButton.setText("");
                secondaryButton.setText("");
                break;
            case 2:
                primaryAction = new ReorderTask(this);
                secondaryAction = new OrderCancelHandler(this);
                primaryButton.setText("");
                secondaryButton.setText("");
                break;
            case 3:
                primaryAction = new ReorderTask(this);
                secondaryAction = new OrderCommentLaunchTask(this);
                primaryButton.setText("");
                secondaryButton.setText("");
                break;
            case 4:
                primaryAction = new ReorderTask(this);
                secondaryAction = new OrderCommentLaunchTask(this);
                primaryButton.setText("");
                secondaryButton.setText("");
                break;
            case 5:
                primaryAction = new ReorderTask(this);
                secondaryAction = new OrderShareTask(this);
                primaryButton.setText("");
                secondaryButton.setText("");
                break;
            case 6:
            case 7:
            case 8:
                primaryAction = new ReorderTask(this);
                secondaryAction = null;
                primaryButton.setText("");
                secondaryButton.setText("");
                break;
            case 9:
                primaryAction = new ReorderTask(this);
                secondaryAction = new OrderShareTask(this);
                primaryButton.setText("");
                secondaryButton.setText("");
                break;
            case 10:
                primaryAction = new ReorderTask(this);
                secondaryAction = new OrderDetailRefreshTask(this);
                primaryButton.setText("");
                secondaryButton.setText("");
                break;
        }
        orderInfoFragment.setState(orderStatus);
    }

    @OnClick({ R.id.text_order_detail_tab1, R.id.text_order_log_tab2 })
    /**
     * 这里是跳转界面部分
     */
    public void onSwitchFragment(View view) {
        // Finds the tab whose view id matches the clicked view and switches to that tab's index.
        for (int i = 0; i < tabViews.length; ++i) {
            if (tabViews[i].getId() == view.getId()) {
                switchFragment(i);
                break;
            }
        }
    }

    /**
     * The selected tab gets a red indicator and red text, and the others get a gray indicator and
     * dark text. An index other than 0 or 1 commits an empty transaction.
     */
    void switchFragment(int index) {
        Logger.log("", "frag:" + index + ".." + selectedTab);
        selectedTab = index;

        for (int i = 0; i < tabViews.length; ++i) {
            int colorChecked = i == index ? getResources().getColor(R.color.color_theme_red) : getResources()
                    .getColor(R.color.color_theme_gray);
            tabIndicators[i].setBackgroundColor(colorChecked);
            colorChecked = i == index ? getResources().getColor(R.color.color_theme_red) : getResources().getColor(
                    R.color.color_theme_dark);
            tabViews[i].setTextColor(colorChecked);
        }
        // 首先需要开启事务
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        switch (index) {
            case 0:
                Logger.log("", "switchFragment:0");
                // 替换当前的布局
                transaction.replace(R.id.frag_container, orderInfoFragment);
                break;
            case 1:
                Logger.log("", "switchFragment:1");
                transaction.replace(R.id.frag_container, orderLogFragment);
                break;
            default:
                break;
        }

        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, closePage applies the slide-out transition.
        super.onBackPressed();
        closePage();
    }

    private void closePage() {
        finish();
        AppUtils.applySlideOutTransition(this);
    }

    /**
     * The title's share button opens an action sheet with a single item handled by
     * CallPhoneListener; a tap outside the sheet does not close it.
     */
    @OnClick({ R.id.imgbtn_title_back, R.id.imgbtn_title_share, R.id.text_primary_button, R.id.text_secondary_button })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_title_back:
                closePage();
                break;
            case R.id.imgbtn_title_share:
                ActionSheetDialog dialog = new ActionSheetDialog(this).build().setCancelable(true)
                        .setCanceledOnTouchOutside(false)
                        .addItem("", ColorStyle.Blue, new CallPhoneListener(this));
                dialog.show();
                break;
            case R.id.text_primary_button:
                // The Runnable runs synchronously on the UI thread in the click handler.
                if (primaryAction != null) {
                    primaryAction.run();
                }
                break;
            case R.id.text_secondary_button:
                if (secondaryAction != null) {
                    secondaryAction.run();
                }
                break;
        }
    }

    @Override
    protected boolean shouldTrackActivity() {
        return false;
    }

    /**
     * Shares through OnekeyShare with a title and text from string resources and a URL built from
     * orderId, with SSO turned off during authorization.
     */
    final void shareOrder() {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(getString(R.string.share_order_detail_title));
        oks.setText(getString(R.string.share_order_detail_content));
        oks.setUrl("" + orderId);
        oks.show(this);
    }

}

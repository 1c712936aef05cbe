/*
 * Shows an order with its balance and third-party amounts, then pays by balance, Alipay or WeChat.
 * Callers use startWithMoney, which launches with amounts already computed, or startWithOrder,
 * after which onCreate loads the amounts with PayMoneyLoadTask. The activity is registered with
 * EventBus from onCreate to onDestroy. onPaySuccess and onPayPending post an AccountException that
 * this class itself receives and turns into a PayOrderSyncTask run on the next onResume; a
 * LoadException queues WeChatPayResultHandler the same way. Failed payments and prepay failures
 * open OrderDetailActivity and close this screen.
 */
package com.meldezo.gfclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.domain.PayMoneyInfo;
import com.meldezo.gfclient.domain.PayOrderInfo;
import com.meldezo.gfclient.domain.PrepayOrder;
import com.meldezo.gfclient.exception.AccountException;
import com.meldezo.gfclient.exception.LoadException;
import com.meldezo.gfclient.exception.UserInfoChangedEvent;
import com.meldezo.gfclient.ui.widget.LoadPage;
import com.meldezo.gfclient.util.AlipayPayment;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.Logger;
import com.meldezo.gfclient.util.PayResultListener;
import com.meldezo.gfclient.util.PriorityTaskExecutor;
import com.meldezo.gfclient.util.WxPayHelper;
import com.meldezo.gfclient.util.WxPayListener;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

public class PayOrderActivity extends ParentActivity implements WxPayListener,PayResultListener {
	@ViewInject(R.id.order_load_page)   LoadPage    loadPage;
	@ViewInject(R.id.use_balance_cb)    private RadioButton balanceRadio;
	@ViewInject(R.id.main_header_icon)  private ImageView   backButton;
	@ViewInject(R.id.main_header_text)  private TextView    titleText;
    @ViewInject(R.id.use_alipay_cb)     private RadioButton aliRadio;
	@ViewInject(R.id.use_wechat_cb)     private RadioButton wechatRadio;
	@ViewInject(R.id.order_pay_total)   private TextView    totalText;
	@ViewInject(R.id.pay_pay_balance)   private TextView    paybalanceText;
	@ViewInject(R.id.pay_curr_balance)  private TextView    currbalanceText;
	@ViewInject(R.id.order_u_balance)   private TextView    ubalanceText;
	@ViewInject(R.id.order_third_money) private TextView    thirdMoneyText;
	@ViewInject(R.id.order_balance_notice) private TextView noticeText;
	PayOrderInfo  orderInfo;
    PayMoneyInfo  moneyInfo;
    private String phone;
    private WxPayHelper wechatPayHelper;
    private AlipayPayment aliPayHelper;

	//订单信息:
	private TextView tnameText;
    private TextView inameText;
    private TextView ecodeText;
    private TextView ipriceText;
    private TextView cometimeText;
    private boolean isFree = false;

	/**
	 * Refuses to launch, with a toast, when either object is null, the bid is empty, checkSelf
	 * fails or the third-party amount does not parse as a number, so onCreate can rely on
	 * orderInfo and a parseable amount.
	 */
	public static void startWithMoney(Activity activity, PayOrderInfo orderInfo,
									  PayMoneyInfo moneyInfo,String tphone) {
        Logger.log("aaa", "start payorder.....1111111111.");
		if(orderInfo == null || moneyInfo == null || TextUtils.isEmpty(orderInfo.getBid())
				|| !moneyInfo.checkSelf()){
			AppUtils.showToast("参数不合法");
			return;
		}
        Logger.log("aaa", "start payorder.....2222222.");

		try {
			Double.parseDouble(moneyInfo.getThirdmoney());
		} catch (Exception e) {
			AppUtils.showToast("参数不合法");
			return;
		}

        Logger.log("aaa", "start payorder......");
		Intent intent = new Intent(activity, PayOrderActivity.class);
		intent.putExtra("payInfo", orderInfo);
		intent.putExtra("payMoneyInfo", moneyInfo);
        intent.putExtra("tphone", tphone);
		activity.startActivity(intent);
	}
    /**
     * EventBus delivers this on the main thread. The sync goes through postWhenResumed, so it
     * starts only once this screen is in front again, for example after returning from the payment
     * app.
     */
    public void onEventMainThread(final AccountException exception) {
        Logger.log("planck","ali支付成功 异步通知服务器");
        postWhenResumed(new PayOrderSyncTask(this));
    }

	/**显示支付进度并异步通知服务器，完成后交给callback*/
	void runPayment(Runnable callback) {
		AppUtils.showProgressDialog("正在支付", null);
		PriorityTaskExecutor.getInstance().execute(new PayStatusSyncTask(this, callback));
	}

	/**接收微信支付结果*/
	public void onEventMainThread(final LoadException exception) {
		postWhenResumed(new WeChatPayResultHandler(this, exception));
	}

	/**
	 * Launches without amounts; onCreate then finds moneyInfo null and loads them.
	 */
	public static void startWithOrder(Activity activity, PayOrderInfo orderInfo,String tphone) {
		if(orderInfo == null || TextUtils.isEmpty(orderInfo.getBid())){
			AppUtils.showToast("参数不合法");
			return;
		}

		Intent intent = new Intent(activity, PayOrderActivity.class);
		intent.putExtra("payInfo", orderInfo);
        intent.putExtra("tphone",tphone);
		activity.startActivity(intent);
	}

	protected void goToOrderDetail() {
        // Posted before the detail screen opens so subscribers can refresh user data; finish
        // follows, so going back from the detail screen does not return here.
        EventBus.getDefault().post(new UserInfoChangedEvent());
		OrderDetailActivity.start(this, orderInfo.getBid(), phone);
		finish();
		AppUtils.applySlideInTransition(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Extras are read first so that bindViews and the moneyInfo branch below can use them.
		readIntentExtras();
		setContentView(R.layout.activity_pay_order);
        EventBus.getDefault().register(this);
		ViewUtils.inject(this);
        // Both helpers are built with this activity for both arguments; the class implements
        // WxPayListener and PayResultListener, whose callbacks are at the end of the file.
        wechatPayHelper = new WxPayHelper(this, this);
        aliPayHelper = new AlipayPayment (this, this);
		bindViews();
		// When amounts were passed in, they are shown at once and the load page is set to -1;
		// otherwise PayMoneyLoadTask fetches them.
		if(moneyInfo != null){
			fillMoneyInfo();
			loadPage.setCurrentPage(-1);
		}else{
			loadMoneyInfo();
		}
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**获取余额信息*/
	final void loadMoneyInfo() {
		PriorityTaskExecutor.getInstance().execute(new PayMoneyLoadTask(this));
	}

	final void fillMoneyInfo() {
		ubalanceText.setText(moneyInfo.getUbalanceStr());
		totalText.setText(moneyInfo.getTotalStr());
		paybalanceText.setText(moneyInfo.getPaybalanceStr());
		currbalanceText.setText(moneyInfo.getCurrbalanceStr());
		thirdMoneyText.setText(moneyInfo.getThirdmoneyStr());
		noticeText.setText(moneyInfo.getNotice());
		// An amount that parses to exactly zero, such as "0.00", marks the order free, so
		// confirming pays from the balance without a third party.
		this.isFree =Double.parseDouble(moneyInfo.getThirdmoney()) == 0;
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		orderInfo = (PayOrderInfo) intent.getSerializableExtra("payInfo");
        moneyInfo = (PayMoneyInfo) intent.getSerializableExtra("payMoneyInfo");
        phone = intent.getStringExtra("tphone");

	}

	private void bindViews() {
        tnameText = (TextView) findViewById(R.id.order_info_tname);
        inameText = (TextView) findViewById(R.id.order_info_iname);
        ecodeText = (TextView) findViewById(R.id.order_info_ecode);
        ipriceText = (TextView) findViewById(R.id.order_info_price);
        cometimeText = (TextView) findViewById(R.id.order_info_comedate);

		titleText.setText("支付订单");
		backButton.setVisibility(View.GONE);
        // Balance stays checked, and the last line of this method leaves Alipay as the default
        // third-party choice.
        balanceRadio.setChecked(true);
        aliRadio.setChecked(false);
        wechatRadio.setChecked(false);
        tnameText.setText(orderInfo.getTnameStr());
        inameText.setText(orderInfo.getInameStr());
        ecodeText.setText(orderInfo.getEcodeAndName());
        cometimeText.setText(orderInfo.getCometime()+"");
		ipriceText.setText(orderInfo.getipriceStr());
        aliRadio.setChecked(true);
	}

	@OnClick(R.id.use_balance_zone)
	public void onUseBalance(View view) {
	}
	
	@OnClick(R.id.use_alipay_zone)
	public void onUseAli(View view) {
		// The Alipay and WeChat radios are kept mutually exclusive by hand here; tapping the one
		// already chosen changes nothing.
		if(!aliRadio.isChecked()){
            wechatRadio.setChecked(false);
            aliRadio.setChecked(true);
        }
	}
	
	
	@OnClick(R.id.use_wechat_zone)
	public void onUseWinxin(View view) {
		if(!wechatRadio.isChecked()){
			wechatRadio.setChecked(true);
			aliRadio.setChecked(false);
        }
	}
	@OnClick(R.id.pay_order_confirm)
	public void onPayConfim(View view){
		Logger.log("aaa", "onPayConfim");
        // Any exception while starting a payment ends in the failure toast. This includes a
        // NumberFormatException from the amount or a null moneyInfo before loading finishes.
        try {
            //0.若为免费订单则设定不需要支付
            if(isFree){
                payWithBalance();
                return;
            }
            //1.若是支付宝支付
            if(aliRadio.isChecked()){
                Logger.log("aaa", "payByAli");
                payWithAli();
            }else if (wechatRadio.isChecked()) {
                payWithWechat();
        	}else{
				AppUtils.showToast("请选择支付方式");
			}
        } catch (Exception e) {
			AppUtils.showToast("支付失败");
        }
	}

	private void payWithBalance() {
		AppUtils.showProgressDialog("正在支付", null);
		// The balance payment runs in BalancePayTask behind the progress dialog shown just before.
		PriorityTaskExecutor.getInstance().execute(new BalancePayTask(this));

	}

	private void payWithWechat() {
        String strMoney = getThirdMoneyText();
        double dMoney = Double.parseDouble(strMoney);
        int iMoney = (int) (dMoney * 100);
		String money = iMoney + "";
        wechatPayHelper.startPay(orderInfo.getBid());
	}

    private void payWithAli(){
		// Alipay receives the bid, the item name, a description built from the amount, and the
		// amount as text.
		String title = orderInfo.getBookDesc(getThirdMoneyText());
        String thirdMoney = getThirdMoneyText();
        aliPayHelper.pay(orderInfo.getBid(),orderInfo.getIname(),title,thirdMoney);
    }

	private String getThirdMoneyText() {
		// Concatenating with "" turns a null amount into the text "null".
		return  moneyInfo.getThirdmoney()+"";
	}

	@OnClick(R.id.main_header_icon)
	public void onBack(View view) {
		finish();
	}

	@Override public void onBackPressed() {
		onBack(null);
	}

	/**
	 * Notifies other components through the ORDERS_CHANGE_ACTION broadcast. The AccountException
	 * event reaches this class's own handler, which queues PayOrderSyncTask.
	 */
	@Override public void onPaySuccess() {
		sendBroadcast(new Intent("ORDERS_CHANGE_ACTION"));
        EventBus.getDefault().post(new AccountException());
	}

	/**
	 * A failure skips the server sync and goes straight to the order detail screen.
	 */
	@Override public void onPayFailed() {
		goToOrderDetail();
	}

	/**
	 * Handled like a success, with the same broadcast and event, so the server sync still runs on
	 * resume.
	 */
	@Override public void onPayPending() {
		sendBroadcast(new Intent("ORDERS_CHANGE_ACTION"));
        EventBus.getDefault().post(new AccountException());
    }

	@Override public void onPrepayReady(PrepayOrder prepayOrder) {}

	@Override public void onPrepayFailed(PrepayOrder prepayOrder) {
		AppUtils.showToast("支付未完成");
        goToOrderDetail();
	}
}

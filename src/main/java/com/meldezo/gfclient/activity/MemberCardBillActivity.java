/*
 * Shows the transaction list of one member card under a header that summarises the card. The
 * card's id, name, status, number, balance and owner name come in as intent extras, which
 * initialize copies into fields before it builds the header, since the header reads them at once.
 * The base list class then asks for rows through loadFirstPage, reloadFirstPage and loadNextPage.
 * Each of these builds a bill URL from cardId, a page number and filter, and fetches it with
 * HttpApi, and pageIndex carries the next page number between calls. getItemView binds each
 * MembercardBill to a recycled row view.
 */
package com.meldezo.gfclient.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.domain.MembercardBill;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 会员卡流水详情
 */
public class MemberCardBillActivity extends BaseListActicity<MembercardBill> {

    /**
     * Number of the next page loadNextPage will request; both first-page loads reset it to 2.
     */
    private int pageIndex = 1;

    /**
     * Sent unchanged with every bill request; nothing in this class assigns it another value.
     */
    private String filter = "";

    /**
     * Identifies the card whose bills are fetched; read from the "mcid" extra.
     */
    private String cardId;

    private String cardName; // 卡名称

    private String cardStatus;// 卡状态

    //卡余额
    private String balance;

    //卡号
    private String cardCode;

    //姓名
    private String ownerName;

    /**
     * Formats the epoch-millisecond add time of each bill; the leading space and the double space
     * are part of the shown text.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(" yyyy/MM/dd  HH:mm");

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected boolean isPagingEnabled() {
        // Tells the base list class that this list does not page, although loadNextPage is still
        // implemented.
        return false;
    }

    @Override
    protected void initialize() {
        //获取传递过来的卡的信息
        Intent intent = getIntent();
        // These extra keys match the ones MemberCardManageActivity.onItemClick puts on the intent.
        cardId = intent.getStringExtra("mcid");
        cardName = intent.getStringExtra("mccname");
        cardStatus = intent.getStringExtra("mcstatus");
        cardCode = intent.getStringExtra("mccode");
        balance = intent.getStringExtra("mcbalance");
        ownerName = intent.getStringExtra("tname");
        // Must run after the fields above are set, because createHeaderView copies them into the
        // header views straight away.
        getListView().addHeaderView(createHeaderView());
    }

    @Override
    protected List<MembercardBill> loadFirstPage() {
        // Always asks for page "1", then sets pageIndex to 2 so that the next loadNextPage asks
        // for page 2.
        String url = ApiUrls.getMembercardBillUrl(cardId, String.valueOf(1), filter);
        List<MembercardBill> bills = HttpApi.loadList(url, MembercardBill.class);
        pageIndex = 2;
        return bills;
    }

    @Override
    protected List<MembercardBill> reloadFirstPage() {
        String url = ApiUrls.getMembercardBillUrl(cardId, String.valueOf(1), filter);
        List<MembercardBill> bills = HttpApi.loadList(url, MembercardBill.class);
        pageIndex = 2;
        return bills;
    }

    @Override
    protected List<MembercardBill> loadNextPage() {
        // Example: after a first load pageIndex is 2; a successful call fetches page 2 and moves
        // it to 3, while a null result leaves it at 2.
        String url = ApiUrls.getMembercardBillUrl(cardId, String.valueOf(pageIndex), filter);
        List<MembercardBill> bills = HttpApi.loadList(url, MembercardBill.class);
        // A failed page (null) is asked for again.
        if (bills != null) {
            pageIndex++;
        }
        return bills;
    }

    /**
     * 创建头视图
     */
    private View createHeaderView() {
        // Inflates the header layout, caches its text views in a BillDetailHolder stored as the
        // view's tag, and fills them from the card fields.
        BillDetailHolder holder = new BillDetailHolder(this);
        View headerView = View.inflate(this, R.layout.header_bill_detail, null);
        // 姓名
        holder.ownerNameText = (TextView) headerView.findViewById(R.id.text_member_name);
        // 卡名称
        holder.cardNameText = (TextView) headerView.findViewById(R.id.text_name);
        // 状态
        holder.statusText = (TextView) headerView.findViewById(R.id.text_status);
        // 卡号
        holder.cardCodeText = (TextView) headerView.findViewById(R.id.text_card_code);
        // 余额
        holder.balanceText = (TextView) headerView.findViewById(R.id.text_remark);
        headerView.setTag(holder);
        // 会员的姓名
        holder.ownerNameText.setText(ownerName);
        // 卡名称
        holder.cardNameText.setText(cardName);

        // 卡的状态
        if (cardStatus.equals("0")) {
            holder.statusText.setText("");
        } else {
            holder.statusText.setText("");
        }

        // 卡号
        holder.cardCodeText.setText(cardCode);
        // 余额
        holder.balanceText.setText(balance);
        return headerView;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        // A view is inflated and its holder built only when the list offers no recycled view;
        // recycled views keep the holder in their tag.
        if (convertView == null) {
            BillItemHolder holder = new BillItemHolder(this);
            convertView = View.inflate(this, R.layout.list_item_bill_detail, null);
            holder.dateText = (TextView) convertView.findViewById(R.id.text_date);
            holder.nameText = (TextView) convertView.findViewById(R.id.text_details);
            holder.amountText = (TextView) convertView.findViewById(R.id.text_amount);
            holder.balanceText = (TextView) convertView.findViewById(R.id.text_bill_balance);
            convertView.setTag(holder);
        }
        BillItemHolder tag = (BillItemHolder) convertView.getTag();
        // 根据添加时间设置账单日期
        if (TextUtils.isEmpty(getListData().get(position)
                .getMcbaddtime())) {
            tag.dateText.setText("");
        } else {
            // The add time is parsed as epoch milliseconds, so a non-numeric value throws
            // NumberFormatException; a null or empty value shows blank instead.
            Long time = Long.parseLong(getListData()
                    .get(position).getMcbaddtime());
            tag.dateText.setText(dateFormat.format(new Date(time)));
        }
        // 设置账单名称
        tag.nameText.setText(getListData().get(position)
                .getDetails());
        // 设置拼接的字符串
        // 0是支出，否则是入账
        if ("0".equals(getListData().get(position)
                .getMcbinout())) {
            // Example: amount "25" with in/out "0" shows a red "-25"; any other in/out value,
            // including null, shows a green "+25". A null amount shows as "-0" or "+0".
            tag.amountText.setTextColor(getResources().getColor(
                    R.color.color_red));
            tag.amountText.setText("-"
                    + (getListData().get(position).getMcbamount() == null ? "0"
                    : getListData().get(position).getMcbamount()));
        } else {
            tag.amountText.setTextColor(getResources().getColor(
                    R.color.color_green));
            // getMcbamount如果为空，则设置为0
            if (getListData().get(position)
                    .getMcbamount() != null) {
                tag.amountText.setText("+"
                        + getListData().get(position)
                        .getMcbamount());
            } else {
                tag.amountText.setText("+0");
            }
        }
        // The balance after this bill is shown exactly as the server string gives it.
        tag.balanceText.setText(getListData().get(position)
                .getMcbbal());
        return convertView;
    }
}

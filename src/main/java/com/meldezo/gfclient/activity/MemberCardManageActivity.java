/*
 * Lists the member cards that belong to the current user's mobile number and opens the bill list
 * of a card when its row is tapped. Each load builds a card-list URL from the mobile number, a
 * page number and keyword, and fetches it with HttpApi. The static pageIndex carries the next page
 * number between loads. getItemView binds each MemberCardInfo to a recycled row. onItemClick
 * copies the tapped card's fields into the extras that MemberCardBillActivity reads.
 */
package com.meldezo.gfclient.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.domain.MemberCardInfo;
import com.meldezo.gfclient.domain.UserInfo;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 会员卡管理页面
 *
 */
public class MemberCardManageActivity extends BaseListActicity<MemberCardInfo> implements AdapterView.OnItemClickListener{

    /**
     * Static, so all instances of this activity share one value; both first-page loads reset it to
     * 2.
     */
    private static int pageIndex = 1;
    private SimpleDateFormat dateFormat = new SimpleDateFormat(" yyyy/MM/dd  HH:mm");

    /**
     * Sent with every list request; nothing in this class changes it from its initial value.
     */
    private String keyword = "";

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected void initialize() {
        // The activity handles row taps itself through onItemClick.
        getListView().setOnItemClickListener(this);
    }


    @Override
    protected List<MemberCardInfo> loadFirstPage() {
        // Cards are looked up by the mobile number of UserInfo.getCurrentUserInfo(), always
        // starting at page "1".
        String url = ApiUrls.getMembercardListUrl(UserInfo.getCurrentUserInfo().getUmobile(), "1", keyword);
        List<MemberCardInfo> cards = HttpApi.loadList(url, MemberCardInfo.class);
        pageIndex = 2;
        return cards;
    }

    @Override
    protected List<MemberCardInfo> reloadFirstPage() {
        String url = ApiUrls.getMembercardListUrl(UserInfo.getCurrentUserInfo().getUmobile(), "1", keyword);
        List<MemberCardInfo> cards = HttpApi.loadList(url, MemberCardInfo.class);
        pageIndex = 2;
        return cards;
    }

    @Override
    protected List<MemberCardInfo> loadNextPage() {
        // Same page handling as the bill list: a successful fetch moves pageIndex from 2 to 3, and
        // a null fetch keeps it at 2.
        String url = ApiUrls.getMembercardListUrl(UserInfo.getCurrentUserInfo().getUmobile(), String.valueOf(pageIndex), keyword);
        List<MemberCardInfo> cards = HttpApi.loadList(url, MemberCardInfo.class);
        // A failed page (null) is asked for again.
        if (cards != null) {
            pageIndex++;
        }
        return cards;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            CardManageHolder cardManageHolder = new CardManageHolder(this);
            convertView = View.inflate(this, R.layout.list_item_card_manage, null);
            // 姓名
            cardManageHolder.ownerNameText = (TextView) convertView.findViewById(R.id.text_card_no);
            // 会员卡名称
            cardManageHolder.cardNameText = (TextView) convertView.findViewById(R.id.text_name);
            // 会员卡状态
            cardManageHolder.statusText = (TextView) convertView.findViewById(R.id.text_status);
            // 会员卡号
            cardManageHolder.cardCodeText = (TextView) convertView.findViewById(R.id.text_card_code);
            // 余额
            cardManageHolder.balanceText = (TextView) convertView.findViewById(R.id.text_remark);
            // 会员卡创办时间
            cardManageHolder.createDateText = (TextView) convertView.findViewById(R.id.text_create_date);
            convertView.setTag(cardManageHolder);
        }
        CardManageHolder tag = (CardManageHolder) convertView.getTag();
        // 用户的姓名
        tag.ownerNameText.setText(getListData().get(position).getTname());
        // 会员卡名称
        tag.cardNameText.setText(getListData().get(position).getMccname());
        // 会员卡状态
        if (getListData().get(position).getMcstatus().equals("0")) {
            tag.statusText.setText("");
            tag.statusText.setTextColor(getResources().getColor(
                    R.color.color_red));
        } else {
            tag.statusText.setText("");
            tag.statusText.setTextColor(getResources().getColor(
                    R.color.color_green));
        }
        // Creation time is treated as epoch milliseconds; a null or empty value shows blank, and a
        // non-numeric value throws NumberFormatException.
        if (TextUtils.isEmpty(getListData().get(position)
                .getMccontime())) {
            tag.createDateText.setText("");
        } else {
            Long time = Long.parseLong(getListData()
                    .get(position).getMccontime());
            tag.createDateText.setText(dateFormat.format(new Date(time)));
        }
        // 会员卡号
        tag.cardCodeText.setText(getListData().get(position).getMccode());
        // 余额
        tag.balanceText.setText(getListData().get(position).getMcbalance());
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The data index is position - 1 for every field, so each extra comes from the list item
        // one before the clicked position.
        Intent intent = new Intent(this, MemberCardBillActivity.class);
        // 会员卡ID
        intent.putExtra("mcid", getListData().get(position - 1).getMcid());
        // 会员卡名称
        intent.putExtra("mccname", getListData().get(position - 1).getMccname());
        // 会员卡状态
        intent.putExtra("mcstatus", getListData().get(position - 1).getMcstatus());
        // 会员卡号
        intent.putExtra("mccode", getListData().get(position - 1).getMccode());
        // 会员卡余额
        intent.putExtra("mcbalance", getListData().get(position - 1).getMcbalance());
        // 用户名
        intent.putExtra("tname", getListData().get(position - 1).getTname());
        startActivity(intent);
    }

}

/*
 * Stand-in for the WeChat pay SDK and its pay service (billing services that can't be had here):
 * it opens no WeChat and moves no money. Every pay request answers unpaid (-2, cancelled) unless
 * a test sets answer.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXPayApi {
    public static int answer = -2;

    /** The prepay id for the merchant's order number. */
    public static String prepay(String outTradeNo) {
        return "wx" + outTradeNo;
    }

    /** Asks WeChat to pay the prepay; its answer. */
    public static BaseResp pay(String prepayId) {
        BaseResp resp = new BaseResp();
        resp.errCode = answer;
        resp.errStr = answer == 0 ? null : "unpaid";
        return resp;
    }
}

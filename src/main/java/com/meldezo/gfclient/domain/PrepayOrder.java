/*
 * Plain holder of prepayment fields as strings, set and read directly through public fields with
 * no accessors; toString omits timeStamp.
 */
package com.meldezo.gfclient.domain;

public class PrepayOrder {
	public String appid;
	public String mch_id;
	public String nonce_str;
	public String return_code;
	public String prepay_id;
	public String result_code;
	public String return_msg;
	public String sign;
	public String trade_type;
	public String packageValue;
	public String timeStamp;
	
	
	public PrepayOrder() {
		super();
	}
	@Override
	public String toString() {
		return "PrepayOrder [appid=" + appid + ", mch_id=" + mch_id
				+ ", nonce_str=" + nonce_str + ", return_code=" + return_code
				+ ", prepay_id=" + prepay_id + ", result_code=" + result_code
				+ ", return_msg=" + return_msg + ", sign=" + sign
				+ ", trade_type=" + trade_type + ", packageValue="
				+ packageValue + "]";
	}
}

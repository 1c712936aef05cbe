/*
 * Holds the amounts for paying one order as strings and turns them into display text. Raw values
 * arrive through setters or deserialization. The *Str getters parse them again on each call and
 * return "0" whenever parsing fails, so they never return null or unparsed text.
 */
package com.meldezo.gfclient.domain;

import java.io.Serializable;

public class PayMoneyInfo implements Serializable{

	private static final long serialVersionUID = -2686693787736575512L;
    private  String bid;//  : 订单id
    private  String ubalance;//  : 用户账户余额
    private  String paybalance;//  : 可支付账户余额
    private  String total;//  : 用户总支付金额
    private  String currbalance;//  : 本次支付金额
    private  String thirdmoney;//  : 第三方支付金额
    private String notice;

    public String getBid() {
		return bid;
	}

	public void setBid(String bid) {
		this.bid = bid;
	}

    /**
     * Returns true unconditionally, whatever the fields hold.
     */
    public boolean checkSelf(){
    	return true;
    }
    
    
    public String getUbalance() {
		return ubalance;
	}


	public void setUbalance(String ubalance) {
		this.ubalance = ubalance;
	}


	public String getPaybalance() {
		return paybalance;
	}


	public void setPaybalance(String paybalance) {
		this.paybalance = paybalance;
	}


	public String getThirdmoney() {
		return thirdmoney;
	}


	public void setThirdmoney(String thirdmoney) {
		this.thirdmoney = thirdmoney;
	}


	public String getTotal() {
		return total;
	}


	public void setTotal(String total) {
		this.total = total;
	}
	
	
	public String getCurrbalance() {
		return currbalance;
	}


	public void setCurrbalance(String currbalance) {
		this.currbalance = currbalance;
	}



	@Override
	public String toString() {
		return "PayMoneyInfo [bid=" + bid + ", ubalance=" + ubalance
				+ ", paybalance=" + paybalance + ", total=" + total
				+ ", currbalance=" + currbalance + ", thirdmoney=" + thirdmoney
				+ "]";
	}



	/**
	 * Keeps decimals: "12.5" gives "12.5" and "12" gives "12.0"; a null or non-numeric balance is
	 * caught and leaves "0".
	 */
	public String getUbalanceStr(){
		String res="0";
		try{
			res=Double.parseDouble(ubalance)+"";
		}catch(Exception e){
		}
		return res;
	}
	
	/**
	 * The int cast truncates toward zero, so "12.9" gives "12" and "-3.7" gives "-3"; null or bad
	 * input yields "0". getPaybalanceStr and getThirdmoneyStr follow the same rule, while
	 * getCurrbalanceStr keeps decimals like getUbalanceStr.
	 */
	public String getTotalStr(){
		String res="0";
		try{
			res=(int)Double.parseDouble(total)+"";
		}catch(Exception e){
		}
		return res;
	}
	
	public String getPaybalanceStr(){
		String res="0";
		try{
			res=(int)Double.parseDouble(paybalance)+"";
		}catch(Exception e){
		}
		return res;
	}

	public String getCurrbalanceStr(){
		String res="0";
		try{
			res=Double.parseDouble(currbalance)+"";
		}catch(Exception e){
		}
		return res;
	}
	
	public String getThirdmoneyStr(){
		String res="0";
		try{
			res=(int)Double.parseDouble(thirdmoney)+"";
		}catch(Exception e){
		}
		return res;
	}

	/**
	 * Concatenation turns a null notice into the text "null" instead of returning null.
	 */
	public String getNotice() {
		return notice+"";
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}
    
    
}

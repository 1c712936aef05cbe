/*
 * Gathers what one booking shows before payment: tenant, item and employee ids and names, the item
 * price and a service time. Constructors fill it from an order detail, or from a tenant combined
 * with either an employee or an item. An instance built from a tenant therefore carries only half
 * the data until setters add the rest. The service time is kept both as epoch milliseconds and as
 * formatted text, and setCometimeLong keeps the two in step. The display getters turn nulls into
 * empty text or parse the price.
 */
package com.meldezo.gfclient.domain;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PayOrderInfo implements Serializable{
	private static final long serialVersionUID = -4008834754522014742L;
	/**
	 * Minute precision without seconds; the pattern is applied in the device's default time zone
	 * and locale.
	 */
	private SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm");
	
    /**服务订单ID
	 */
	private String bid;
	
	
    /**服务商ID
	 */
	private String tid;
	
	/**服务商名称
	 */
	private String tname;
	
    /**
	项目ID
	 */
	private String iid;

	
	/**项目名称
	 */
	private String iname;
	
	/**项目价格
	 */
	private String iprice;
	
	/**员工ID
	 */
	private String eid;

	
	/**员工编号
	 */
	private String ecode;
	
	/**员工姓名
	 */
	private String ename;
	
	/**服务时间
	 */
	private String cometime="";
	
	/**
	 * Epoch milliseconds; set it only through setCometimeLong so that cometime follows it.
	 */
	private Long cometimeLong;

	public PayOrderInfo() {
		super();
	}
	
	/**
	 * Leaves bid null and cometime empty, unlike the two-argument form below.
	 */
	public PayOrderInfo(OrderDetail info) {
		this.tid=info.getTid();
		this.tname=info.getTname();
		this.eid=info.getEid();
		this.ecode=info.getEcode();
		this.ename=info.getEname();
		this.iid=info.getIid();
		this.iname=info.getIname();
		this.iprice=info.getIprice();
	}
	
	/**
	 * Also copies the order's formatted time string and takes the order id from the caller.
	 */
	public PayOrderInfo(OrderDetail info,String bid) {
		this.tid=info.getTid();
		this.tname=info.getTname();
		this.eid=info.getEid();
		this.ecode=info.getEcode();
		this.ename=info.getEname();
		this.iid=info.getIid();
		this.iname=info.getIname();
		this.iprice=info.getIprice();
		this.cometime=info.getBtimeStr();
		this.bid=bid;
	}
	
	/**
	 * Calls the private helper below to copy the tenant id and name, then adds the employee; the
	 * item fields stay null.
	 */
	public PayOrderInfo(Tenant tenant, EmployeeInfo info) {
		this.PayOrderInfo(tenant);
		this.eid=info.getEid();
		this.ecode=info.getEcode();
		this.ename=info.getEname();
	}
	
	/**
	 * Mirrors the employee constructor: tenant id and name via the helper, then the item, leaving
	 * the employee fields null.
	 */
	public PayOrderInfo(Tenant tenant,TenantItem item) {
		this.PayOrderInfo(tenant);
		this.iid=item.getIid();
		this.iname=item.getIname();
		this.iprice=item.getIprice();
	}

	/**
	 * A private method rather than a constructor, despite sharing the class name; the two tenant
	 * constructors call it first.
	 */
	private void PayOrderInfo(Tenant tenant){
		this.tid=tenant.getTid();
		this.tname=tenant.getTname();
	}
	
	public String getTname() {
		return tname;
	}
	public void setTname(String tname) {
		this.tname = tname;
	}
	public String getIname() {
		return iname;
	}
	public void setIname(String iname) {
		this.iname = iname;
	}
	
	public String getEcode() {
		return ecode;
	}
	public void setEcode(String ecode) {
		this.ecode = ecode;
	}
	public String getEname() {
		return ename;
	}
	public void setEname(String ename) {
		this.ename = ename;
	}
	
	public String getCometime() {
		return cometime;
	}
	public void setCometime(String cometime) {
		this.cometime = cometime;
	}
	public String getBid() {
		return bid;
	}
	public void setBid(String bid) {
		this.bid = bid;
	}
	
	public Long getCometimeLong() {
		return cometimeLong;
	}

	/**
	 * A null clears the text to empty; any other value is formatted, so the string and the number
	 * always describe the same moment.
	 */
	public void setCometimeLong(Long cometimeLong) {
		this.cometimeLong = cometimeLong;
		if(cometimeLong==null){
			cometime="";
		}else{
			cometime=format.format(new Date(this.cometimeLong));
		}
	}

	public String getTid() {
		return tid;
	}
	public void setTid(String tid) {
		this.tid = tid;
	}
	public String getIid() {
		return iid;
	}
	public void setIid(String iid) {
		this.iid = iid;
	}
	public String getIprice() {
		return iprice;
	}
	public void setIprice(String iprice) {
		this.iprice = iprice;
	}
	
	public String getEid() {
		return eid;
	}
	public void setEid(String eid) {
		this.eid = eid;
	}
	
	/**
	 * With ecode 7 and ename X the result is "7号 X"; a name alone gives " X" with a leading space,
	 * and neither gives "".
	 */
	public String getEcodeAndName(){
		String res="";
		if(ecode!=null){
			res+=ecode+"号";
		}
		if(ename!=null){
			res+=" "+ename;
		}
		return res;
	}
	
	/**
	 * Truncates like the display getters but has no catch, so a null or non-numeric price throws
	 * to the caller.
	 */
	public int getIpriceInt(){
		return (int)Double.parseDouble(iprice);
	}
	/**
	 * The price text comes from the argument, not from iprice, so the caller decides how the price
	 * is formatted.
	 */
	public String getBookDesc(String str){
		return "项目:"+iname+" 价格:"+str+"元";
	}
	public String getTnameStr(){
		return tname==null?"":tname;
	}
	
	/**
	 * "88.5" gives "88 元"; on failure it returns "" rather than "0".
	 */
	public String getipriceStr(){
		String res="";
		try{
			res+=(int)Double.parseDouble(iprice)+" 元";
		}catch(Exception e){
		}
		return res;
	}
	
	public String getInameStr(){
		return iname==null?"":iname;
	}
	@Override
	public String toString() {
		return "PayOrderInfo [format=" + format + ", bid=" + bid + ", tid="
				+ tid + ", tname=" + tname + ", iid=" + iid + ", iname="
				+ iname + ", iprice=" + iprice + ", eid=" + eid + ", ecode="
				+ ecode + ", ename=" + ename + ", cometime=" + cometime + "]";
	}

}

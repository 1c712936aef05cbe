/*
 * Holds one order's details and turns its raw fields into display text: prices become whole
 * numbers, times become formatted dates, and code and name join into one label. Each text getter
 * catches its own failures and falls back to an empty string.
 */
package com.meldezo.gfclient.domain;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Serializable. The static formatter is not part of the serialized state.
 */
public class OrderDetail implements Serializable{
	
	private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	
	private String tname;
	private String tid;
	
	private String iname;
	private String ecode;
	private String ename;
	private String iprice;
	private long btime;
	private long botime;
	private int bstatus;
	private String bcode;
	/**
	 * Both ids start with fixed non-null values, so getIid and getEid return them until a setter
	 * replaces them.
	 */
	private String iid = "b559275aed276d4af18d22be72fe3b49";
	private String eid = "0fc1d1ec33d90b85e2f68369fd74f01d";
	

	public String getTname() {
		return tname;
	}

	public void setTname(String tname) {
		this.tname = tname;
	}

	public String getTnameStr() {
		return tname==null? "" : tname;
	}

	public String getIname() {
		return iname;
	}
	
	public String getInameStr() {
		return iname==null? "":iname;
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

	public String getIprice() {
		return iprice;
	}
	public void setIprice(String iprice) {
		this.iprice = iprice;
	}


	public long getBtime() {
		return btime;
	}

	public void setBtime(long btime) {
		this.btime = btime;
	}

	public long getBotime() {
		return botime;
	}

	public void setBotime(long botime) {
		this.botime = botime;
	}

	
	
	public int getBstatus() {
		return bstatus;
	}

	public void setBstatus(int bstatus) {
		this.bstatus = bstatus;
	}

	public String getEname() {
		return ename;
	}

	public void setEname(String ename) {
		this.ename = ename;
	}

	

	public String getIid() {
		return iid;
	}

	public void setIid(String iid) {
		this.iid = iid;
	}

	public String getEid() {
		return eid;
	}

	public void setEid(String eid) {
		this.eid = eid;
	}
	
	

	@Override
	public String toString() {
		return "OrderDetail [tname=" + tname + ", iname=" + iname + ", ecode="
				+ ecode + ", ename=" + ename + ", iprice=" + iprice
				+ ", btime=" + btime + ", botime=" + botime + ", bstatus="
				+ bstatus + ", bcode=" + bcode + ", iid=" + iid + ", eid="
				+ eid + "]";
	}

	public String getBcode() {
		return bcode;
	}

	public void setBcode(String bcode) {
		this.bcode = bcode;
	}
	
	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	/**
	 * With ecode "8" and ename null, the result is "8", the literal suffix and two spaces. With
	 * ecode null only ename is used, and with both null the result is "".
	 */
	public String getEcodeName(){
		String s = "";
		
		if(ecode != null){
			s = ecode+"号  ";
		}
		
		if(ename != null){
			s += ename;
		}
		return s;
	}
	
	/**
	 * Truncates toward zero, so "25.9" gives 25 plus the suffix; a null or non-numeric iprice
	 * leaves the empty string.
	 */
	public String getIpriceStr(){
		String s = "";
		
		try {
			double d = Double.parseDouble(iprice);
			s = ((int)d)+"元";
		} catch (Exception e) {
		}
		
		
		return s;
	}

	/**
	 * btime is read as milliseconds since the epoch; an unset 0 is formatted as the epoch instant,
	 * not left blank, using the shared static format in the default time zone.
	 */
	public String getBtimeStr(){
		String s = "";
		try {
			s = dateTimeFormat.format(new Date(btime));
		} catch (Exception e) {
		}
		return s;
	}
	
	public String getBotimeStr(){
		String s = "";
		try {
			s = dateTimeFormat.format(new Date(botime));
		} catch (Exception e) {
		}
		return s;
	}
}

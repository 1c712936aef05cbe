/*
 * Carries one recommended tenant: name, logo, comment and booking counts, distance, available
 * staff, wait estimate, rooms, minimum price, item text, star level and address. Every value is a
 * raw string returned exactly as stored. Nothing is parsed, defaulted or checked here, so display
 * code must handle null or non-numeric text itself. It implements Serializable, so instances can
 * go through Java serialization with the fixed version id below.
 */
package com.meldezo.gfclient.domain;

import java.io.Serializable;

public class RecommendTenant  implements Serializable{

	/**
	 * Changing this id makes instances serialized with the old id fail to load with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 2231769985750701600L;
	
	private String tid;
	
	private String tname;//  : 服务商名称
	
	private String tlogo;//  : 服务商图片
	
	private String tcommnum;//  : 服务商评论数
	
	private String tbooknum;//  : 服务商预定数
	
	
	private String distance; //  : 距离
	
	private String eavail; //  : 可用技师
	
	private String employeenum;
	
	private String estimatedtime;//  : 预计等待时间
	
	private String rfree;
	
	private String roomnum;

	private String tminprice;//  : 服务商最低价格

	private String tsitem;//  : 项目描述

	private String tstartlevel;//  : 服务商星级

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getTname() {
		return tname;
	}

	public void setTname(String tname) {
		this.tname = tname;
	}

	public String getTlogo() {
		return tlogo;
	}

	public void setTlogo(String tlogo) {
		this.tlogo = tlogo;
	}

	public String getTcommnum() {
		return tcommnum;
	}

	public void setTcommnum(String tcommnum) {
		this.tcommnum = tcommnum;
	}

	public String getTbooknum() {
		return tbooknum;
	}

	public void setTbooknum(String tbooknum) {
		this.tbooknum = tbooknum;
	}

	public String getTminprice() {
		return tminprice;
	}

	public void setTminprice(String tminprice) {
		this.tminprice = tminprice;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getEavail() {
		return eavail;
	}

	public void setEavail(String eavail) {
		this.eavail = eavail;
	}

	public String getEmployeenum() {
		return employeenum;
	}

	public void setEmployeenum(String employeenum) {
		this.employeenum = employeenum;
	}

	public String getEstimatedtime() {
		return estimatedtime;
	}

	public void setEstimatedtime(String estimatedtime) {
		this.estimatedtime = estimatedtime;
	}

	public String getRfree() {
		return rfree;
	}

	public void setRfree(String rfree) {
		this.rfree = rfree;
	}

	public String getRoomnum() {
		return roomnum;
	}

	public void setRoomnum(String roomnum) {
		this.roomnum = roomnum;
	}

	public String getTsitem() {
		return tsitem;
	}

	public void setTsitem(String tsitem) {
		this.tsitem = tsitem;
	}

	public String getTstartlevel() {
		return tstartlevel;
	}

	public void setTstartlevel(String tstartlevel) {
		this.tstartlevel = tstartlevel;
	}
	
	/**
	 * Declared after the accessors and not taken by the long constructor, so it stays null unless
	 * setTaddress is called or deserialization fills it.
	 */
	private String taddress;

	
	/**
	 * Prints taddress as well, even though the long constructor never sets it.
	 */
	@Override
	public String toString() {
		return "RecommendTenant [tid=" + tid + ", tname=" + tname + ", tlogo="
				+ tlogo + ", tcommnum=" + tcommnum + ", tbooknum=" + tbooknum
				+ ", distance=" + distance + ", eavail=" + eavail
				+ ", employeenum=" + employeenum + ", estimatedtime="
				+ estimatedtime + ", rfree=" + rfree + ", roomnum=" + roomnum
				+ ", tminprice=" + tminprice + ", tsitem=" + tsitem
				+ ", tstartlevel=" + tstartlevel + ", taddress=" + taddress
				+ "]";
	}
	
	public RecommendTenant() {
		super();
	}
	
	
	
	
	/**
	 * The fourteen string parameters run in alphabetical order, unlike the field order: distance
	 * comes first and tstartlevel last. A swapped argument compiles silently, so callers must
	 * match this order exactly.
	 */
	public RecommendTenant(String distance, String eavail,
			String employeenum, String estimatedtime, String rfree,
			String roomnum, String tbooknum, String tcommnum, String tid,
			String tlogo, String tminprice, String tname, String tsitem,
			String tstartlevel) {
		super();
	
		this.distance = distance;
		this.eavail = eavail;
		this.employeenum = employeenum;
		this.estimatedtime = estimatedtime;
		this.rfree = rfree;
		this.roomnum = roomnum;
		this.tbooknum = tbooknum;
		this.tcommnum = tcommnum;
		this.tid = tid;
		this.tlogo = tlogo;
		this.tminprice = tminprice;
		this.tname = tname;
		this.tsitem = tsitem;
		this.tstartlevel = tstartlevel;
	}

	public String getTaddress() {
		return taddress;
	}

	public void setTaddress(String taddress) {
		this.taddress = taddress;
	}
}

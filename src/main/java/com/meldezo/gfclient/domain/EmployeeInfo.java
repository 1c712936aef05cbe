/*
 * The name, number and item getters with the Str suffix turn a null field into "", so views can
 * show them directly.
 */
package com.meldezo.gfclient.domain;

import java.io.Serializable;

/**
 * One employee of a shop, as the shop's employee list answers it.
 */
public class EmployeeInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String eid;
	private String ecode;
	private String ename;
	private String eimg;
	/** 擅长项目 */
	private String gooditem;
	/** 服务项目 */
	private String items;

	public String getEid() {
		return eid;
	}

	public String getEcode() {
		return ecode;
	}

	public String getEname() {
		return ename;
	}

	public String getEimg() {
		return eimg;
	}

	public String getEnameStr() {
		return ename == null ? "" : ename;
	}

	/**
	 * Appends "号" to the number, so ecode "12" gives "12号". A null ecode gives "" without the
	 * suffix.
	 */
	public String getEcodeStr() {
		return ecode == null ? "" : ecode + "号";
	}

	public String getGooditemStr() {
		return gooditem == null ? "" : gooditem;
	}

	public String getItemsStr() {
		return items == null ? "" : items;
	}
}

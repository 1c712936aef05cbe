package com.meldezo.gfclient.domain;

/**
 * An item offered in the booking's item picker.
 */
public class OrderItem {
	private String iid;
	private String iname;
	private String iprice;

	public String getIid() {
		return iid;
	}

	public String getIname() {
		return iname;
	}

	public String getIprice() {
		return iprice;
	}
}

package com.meldezo.gfclient.domain;

import java.io.Serializable;

/**
 * One service item of a shop, as its item list answers it.
 */
public class TenantItem implements Serializable {
	private static final long serialVersionUID = 1L;
	private String iid;
	private String iname;
	private String iprice;
	private String iduration;
	private String iimgs;

	public String getIid() {
		return iid;
	}

	public String getIname() {
		return iname;
	}

	public String getIprice() {
		return iprice;
	}

	public String getIduration() {
		return iduration;
	}

	public String getIimgs() {
		return iimgs;
	}
}

package com.meldezo.gfclient.domain;

/**
 * One comment on a shop: who wrote it, the text, the stars and when.
 */
public class TenantCommentItem {
	private String uname;
	private String ulogo;
	private String ccomment;
	private String cstarlevel;
	private String caddtime;

	public String getUname() {
		return uname;
	}

	public String getUlogo() {
		return ulogo;
	}

	public String getCcomment() {
		return ccomment;
	}

	public String getCaddtime() {
		return caddtime;
	}

	/** Null or non-numeric stars give 0. */
	public float getCstarlevelFloat() {
		try {
			return Float.parseFloat(cstarlevel);
		} catch (Exception e) {
			return 0;
		}
	}
}

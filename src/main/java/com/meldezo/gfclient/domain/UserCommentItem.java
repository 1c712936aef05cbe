package com.meldezo.gfclient.domain;

/**
 * One of the user's comments: the shop, the text, the stars and when it was made.
 */
public class UserCommentItem {
	private String cid;
	private String tname;
	private String ccomment;
	private String cstarlevel;
	private String caddtime;
	private String commnum;

	public String getCid() {
		return cid;
	}

	public String getTname() {
		return tname;
	}

	public String getCcomment() {
		return ccomment;
	}

	public String getCstarlevel() {
		return cstarlevel;
	}

	public String getCaddtime() {
		return caddtime;
	}

	public String getCommnum() {
		return commnum;
	}
}

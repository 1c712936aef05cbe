package com.meldezo.gfclient.domain;

/**
 * The server's answer on cancelling an order: a code saying whether it may be cancelled, and the
 * message to show.
 */
public class CancelOrderMsg {
	private String num;
	private String msg;

	public String getNum() {
		return num;
	}

	public String getMsg() {
		return msg;
	}
}

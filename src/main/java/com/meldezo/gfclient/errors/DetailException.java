package com.meldezo.gfclient.errors;

/**
 * The server answered "0": the detail is its "result" text.
 */
public class DetailException extends Exception {
	private final String detail;

	public DetailException(String detail) {
		super(detail);
		this.detail = detail;
	}

	public String getDetail() {
		return detail;
	}
}

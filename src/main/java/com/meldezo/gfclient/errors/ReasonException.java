package com.meldezo.gfclient.errors;

/**
 * The server answered "0": the reason is its "result" text.
 */
public class ReasonException extends Exception {
	private final String reason;

	public ReasonException(String reason) {
		super(reason);
		this.reason = reason;
	}

	public String getReason() {
		return reason;
	}
}

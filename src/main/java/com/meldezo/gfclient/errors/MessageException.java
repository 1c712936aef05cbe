package com.meldezo.gfclient.errors;

/**
 * An answer of "1" whose result could not be read: the message is the whole answer.
 */
public class MessageException extends Exception {
	public MessageException(String message) {
		super(message);
	}
}

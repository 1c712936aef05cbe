package com.meldezo.gfclient.exception;

/**
 * Holds the request it was created with, so handlers can reach it.
 */
public class LoadException extends BaseException {
	public com.b.a.b.d.b_2 request;
	
	public LoadException(com.b.a.b.d.b_2 request){
		this.request = request;
	}
}

package com.meldezo.gfclient.exception;

/**
 * Marker subtype of BaseException with no state of its own.
 */
public class ServerException extends BaseException {
	
}

package com.meldezo.gfclient.exception;

/**
 * Marker subtype of BaseException carrying no extra data.
 */
public class NetworkException extends BaseException implements com.meldezo.gfclient.event.OrderUpdateEvent {
	
}

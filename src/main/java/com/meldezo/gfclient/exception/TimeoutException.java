package com.meldezo.gfclient.exception;

/**
 * Marker subtype of BaseException with no state of its own.
 */
public class TimeoutException extends BaseException implements com.meldezo.gfclient.event.FinishOrderDetailEvent {
	
}

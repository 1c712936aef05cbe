package com.meldezo.gfclient.exception;

/**
 * Posted on the event bus after an order's comment was sent; as an OrderUpdateEvent it makes the
 * open order detail load the order again.
 */
public class OrderCommentedEvent extends BaseException implements com.meldezo.gfclient.event.OrderUpdateEvent {
	
}

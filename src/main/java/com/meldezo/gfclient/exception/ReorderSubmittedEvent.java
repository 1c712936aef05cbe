package com.meldezo.gfclient.exception;

/**
 * Posted on the event bus when an order made again from an order's detail was submitted; as a
 * FinishOrderDetailEvent it closes that detail.
 */
public class ReorderSubmittedEvent extends BaseException implements com.meldezo.gfclient.event.FinishOrderDetailEvent {
	
}

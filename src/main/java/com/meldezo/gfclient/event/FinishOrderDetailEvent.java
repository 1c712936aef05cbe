package com.meldezo.gfclient.event;

/**
 * Posted on the event bus when an order was made again from an order's detail: that detail
 * closes.
 */
public interface FinishOrderDetailEvent {
}

package com.meldezo.gfclient.event;

/**
 * Posted on the event bus when an order changed (a comment was added): the open order detail
 * loads it again.
 */
public interface OrderUpdateEvent {
}

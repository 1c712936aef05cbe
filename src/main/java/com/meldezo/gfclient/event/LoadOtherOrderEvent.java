package com.meldezo.gfclient.event;

/**
 * Asks the open order detail to load its order again.
 */
public class LoadOtherOrderEvent {
}

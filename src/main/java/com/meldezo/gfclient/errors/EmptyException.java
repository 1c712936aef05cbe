package com.meldezo.gfclient.errors;

/**
 * A call that failed in transport, or brought no usable object.
 */
public class EmptyException extends Exception {
}

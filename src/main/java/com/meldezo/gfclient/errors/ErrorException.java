package com.meldezo.gfclient.errors;

/**
 * A call that failed in transport, or whose answer was neither "1" nor "0".
 */
public class ErrorException extends Exception {
}

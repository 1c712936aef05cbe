/*
 * Empty common supertype of AccountException, LoadException and ParseException, declaring no
 * members.
 */
package com.meldezo.gfclient.exception;

public class BaseException {
}

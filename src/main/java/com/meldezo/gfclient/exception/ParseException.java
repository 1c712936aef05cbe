/*
 * Member-less subtype of BaseException; carries no fields or behaviour.
 */
package com.meldezo.gfclient.exception;

public class ParseException extends BaseException {
	
}

/*
 * Member-less subtype of BaseException adding no fields or behaviour.
 */
package com.meldezo.gfclient.exception;

public class AccountException extends BaseException {
	
}

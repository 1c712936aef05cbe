package com.meldezo.gfclient.exception;

/**
 * Posted on the event bus when the user's info or balance may have changed: the mine tab loads the
 * user again.
 */
public class UserInfoChangedEvent extends BaseException {
	
}

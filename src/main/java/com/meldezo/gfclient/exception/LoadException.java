/*
 * Subtype of BaseException that keeps the SDK BaseResp passed to its constructor.
 */
package com.meldezo.gfclient.exception;

public class LoadException extends BaseException {
	public com.tencent.mm.sdk.modelbase.BaseResp request;
	
	public LoadException(com.tencent.mm.sdk.modelbase.BaseResp request){
		this.request = request;
	}
}

/*
 * Stand-in for the WeChat pay SDK (a billing service that can't be had here): its answer to a
 * request, errCode 0 done, -1 failed, -2 cancelled.
 */
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public int errCode;
    public String errStr;
}

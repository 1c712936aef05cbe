/*
 * Stand-in for the AMap map service (which can't be had here): a failed request, with its code.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {
    private final int errorCode;

    public AMapException(int errorCode) {
        super("error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

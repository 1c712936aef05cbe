/*
 * Replacement for the xUtils HTTP library, which no registry serves: the answer handed to a callback.
 */
package com.lidroid.xutils.http;

public class ResponseInfo<T> {
    public final T result;
    public final int statusCode;

    public ResponseInfo(T result, int statusCode) {
        this.result = result;
        this.statusCode = statusCode;
    }
}

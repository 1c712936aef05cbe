/*
 * Replacement for the xUtils HTTP library, which no registry serves: the answer of a synchronous call.
 */
package com.lidroid.xutils.http;

public class ResponseStream {
    private final int statusCode;
    private final String body;

    public ResponseStream(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String readString() {
        return body;
    }
}

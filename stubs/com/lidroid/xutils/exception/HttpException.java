/*
 * Replacement for the xUtils HTTP library, which no registry serves: a small working client
 * written from this app's calls. An HTTP call that fails in transport or answers an error code.
 */
package com.lidroid.xutils.exception;

import java.io.IOException;

public class HttpException extends IOException {
    private final int statusCode;

    public HttpException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public HttpException(Throwable cause) {
        super(cause);
        this.statusCode = 0;
    }

    public int getStatusCode() {
        return statusCode;
    }
}

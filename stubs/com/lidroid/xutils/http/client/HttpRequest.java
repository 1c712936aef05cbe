/*
 * Replacement for the xUtils HTTP library, which no registry serves: the HTTP methods the app uses.
 */
package com.lidroid.xutils.http.client;

public class HttpRequest {
    public enum HttpMethod {
        GET, POST
    }
}

/*
 * Replacement for the xUtils HTTP library, which no registry serves: a small working HTTP client
 * on HttpURLConnection, written from this app's calls. Synchronous GET / POST, POST with a
 * callback (form fields and files as multipart), and file download.
 */
package com.lidroid.xutils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpUtils {
    private int connectTimeout = 15000;
    private int readTimeout = 15000;
    private int retryCount = 0;

    /** Answers are never cached here, so any expiry is accepted and kept at none. */
    public HttpUtils configCurrentHttpCacheExpiry(long expiry) {
        return this;
    }

    public HttpUtils configTimeout(int millis) {
        connectTimeout = millis;
        return this;
    }

    public HttpUtils configSoTimeout(int millis) {
        readTimeout = millis;
        return this;
    }

    public HttpUtils configRequestRetryCount(int count) {
        retryCount = count;
        return this;
    }

    public ResponseStream sendSync(HttpMethod method, String url) throws HttpException {
        HttpException last = null;
        for (int i = 0; i <= retryCount; i++) {
            try {
                HttpURLConnection connection = open(url);
                connection.setRequestMethod(method.name());
                return new ResponseStream(connection.getResponseCode(), new String(readAll(connection), "UTF-8"));
            } catch (HttpException e) {
                throw e;
            } catch (IOException e) {
                last = new HttpException(e);
            }
        }
        throw last;
    }

    public void send(final HttpMethod method, final String url, final RequestParams params,
            final RequestCallBack<String> callback) {
        // Callbacks run on this new thread, from onStart to onSuccess or onFailure, unlike xUtils,
        // which hands them to the UI thread.
        new Thread(new Runnable() {
            public void run() {
                callback.onStart();
                try {
                    HttpURLConnection connection = open(url);
                    connection.setRequestMethod(method.name());
                    if (params != null) {
                        // Any params go as a multipart body, even with fields only, unlike xUtils,
                        // which sends a fields-only body as a URL-encoded form.
                        writeMultipart(connection, params);
                    }
                    String body = new String(readAll(connection), "UTF-8");
                    callback.onSuccess(new ResponseInfo<String>(body, connection.getResponseCode()));
                } catch (HttpException e) {
                    callback.onFailure(e, e.getMessage());
                } catch (IOException e) {
                    callback.onFailure(new HttpException(e), e.getMessage());
                }
            }
        }).start();
    }

    /** Saves the answer of url at target, then hands the file to the callback. */
    public void download(final String url, final String target, boolean autoResume, boolean autoRename,
            final RequestCallBack<File> callback) {
        // autoResume and autoRename are ignored here: each download fetches the whole answer and
        // writes over target, unlike xUtils, which can resume a partial file and rename it from
        // the server's answer.
        new Thread(new Runnable() {
            public void run() {
                callback.onStart();
                try {
                    HttpURLConnection connection = open(url);
                    byte[] data = readAll(connection);
                    File file = new File(target);
                    file.getParentFile().mkdirs();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        out.write(data);
                    } finally {
                        out.close();
                    }
                    // Progress is reported only once, after the whole file is saved, unlike
                    // xUtils, which reports it as the bytes arrive.
                    callback.onLoading(data.length, data.length, false);
                    callback.onSuccess(new ResponseInfo<File>(file, connection.getResponseCode()));
                } catch (HttpException e) {
                    callback.onFailure(e, e.getMessage());
                } catch (IOException e) {
                    callback.onFailure(new HttpException(e), e.getMessage());
                }
            }
        }).start();
    }

    private HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        connection.setUseCaches(false);
        return connection;
    }

    private static byte[] readAll(HttpURLConnection connection) throws IOException {
        int code = connection.getResponseCode();
        if (code >= 400) {
            throw new HttpException(code, connection.getResponseMessage());
        }
        InputStream in = connection.getInputStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }

    private static void writeMultipart(HttpURLConnection connection, RequestParams params) throws IOException {
        String boundary = "----gfclient" + System.nanoTime();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        OutputStream out = connection.getOutputStream();
        try {
            for (Map.Entry<String, String> field : params.fieldsView().entrySet()) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getKey()
                        + "\"\r\n\r\n" + field.getValue() + "\r\n").getBytes("UTF-8"));
            }
            for (Map.Entry<String, File> file : params.filesView().entrySet()) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getKey()
                        + "\"; filename=\"" + file.getValue().getName()
                        + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                InputStream in = new FileInputStream(file.getValue());
                try {
                    copy(in, out);
                } finally {
                    in.close();
                }
                out.write("\r\n".getBytes("UTF-8"));
            }
            out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }
}

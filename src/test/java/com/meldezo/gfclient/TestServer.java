package com.meldezo.gfclient;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * The stub server that the tests run the app against: one per test run, on a free loopback
 * port that the app's setting (the system property gfclient.server) points at.
 */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer get() {
        if (server == null) {
            try {
                server = new StubServer(0).start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("gfclient.server", server.baseUrl());
        }
        return server;
    }

    /**
     * Runs the UI thread's due work until the condition holds, while background tasks go on, then
     * once more for what they posted before it held; fails after 20 s.
     */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met in 20 s");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

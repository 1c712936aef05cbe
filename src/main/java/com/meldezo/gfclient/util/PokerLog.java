/*
 * Sends debug text under the poker tag; level stays at 5, so every call logs.
 */
package com.meldezo.gfclient.util;

public class PokerLog {

    private static String tag = "poker";

    private static int level = 5;

    public static void log(String s) {
        if (level >= 5) {
            Logger.d(tag, s);
        }
    }
}

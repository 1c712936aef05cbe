/*
 * Notified with the current history list after each add.
 */
package com.meldezo.gfclient.util;

import java.util.LinkedList;

public interface SearchHistoryListener {
    void onHistoryChanged(LinkedList<String> items);
}

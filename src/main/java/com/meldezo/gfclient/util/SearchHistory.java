/*
 * Keeps a named, size-limited list of recent search terms, newest first, backed by
 * SharedPreferences. getInstance caches one object per name, and the constructor loads the saved
 * items. add changes the list in memory only and notifies weakly held listeners, so save must be
 * called to persist it.
 */
package com.meldezo.gfclient.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class SearchHistory {
    /**
     * Later calls with a known name return the cached object and ignore their maxHistoryLength.
     */
    private static Map<String, SearchHistory> instances = new HashMap<>();

    public int maxSize;
    private String name;
    private LinkedList<String> items = new LinkedList<String>();
    private LinkedList<WeakReference<SearchHistoryListener>> listeners = new LinkedList<WeakReference<SearchHistoryListener>>();

    public static SearchHistory getInstance(String name, int maxHistoryLength) {
        if (instances.containsKey(name)) {
            return instances.get(name);
        } else {
            SearchHistory searchHistory = new SearchHistory(name, maxHistoryLength);
            instances.put(name, searchHistory);
            return searchHistory;
        }
    }

    private SearchHistory(String name, int maxHistoryLength) {
        this.maxSize = maxHistoryLength;
        this.name = name;
        Context context = AppUtils.getAppContext();
        SharedPreferences spf = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // Reads keys from item_0 up to the limit and skips missing or empty ones, so a gap does
        // not stop the load.
        for (int i = 0; i < maxHistoryLength; i++) {
            final String item = spf.getString("item_" + i, null);
            if (!TextUtils.isEmpty(item)) {
                items.add(item);
                Logger.log("zzz", "read:item_" + i + ":" + item);
            }
        }
    }

    public void save() {
        Context context = AppUtils.getAppContext();
        SharedPreferences spf = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        // Clearing first removes stale keys left over from a longer list.
        editor.clear();

        for (int i = 0; i < items.size() && i < maxSize; i++) {
            editor.putString("item_" + i, items.get(i));
            Logger.log("zzz", "save:item_" + i + ":" + items.get(i));
        }
        editor.commit();
    }

    public void add(String newItemName) {
        if (TextUtils.isEmpty(newItemName)) {
            return;
        }
        // Re-adding a term moves it to the front rather than duplicating it. With max 3 and [a, b,
        // c], adding b gives [b, a, c], and adding d gives [d, a, b].
        if (items.contains(newItemName)) {
            items.remove(newItemName);
        }
        items.addFirst(newItemName);
        while (items.size() > maxSize) {
            items.removeLast();
        }
        for (int i = 0; i < listeners.size(); i++) {
            final SearchHistoryListener listener = listeners.get(i).get();
            if (listener != null) {
                listener.onHistoryChanged(items);
            } else {
                // Listeners that were garbage collected are removed, and i steps back so the next
                // entry is not skipped.
                listeners.remove(i--);
            }
        }
    }

    /**
     * Does not save or notify listeners.
     */
    public void clear() {
        items.clear();
    }

    /**
     * Returns the live list, so changes made by callers alter the history.
     */
    public LinkedList<String> getItems() {
        return items;
    }

    public void addListener(SearchHistoryListener listener) {
        listeners.add(new WeakReference<SearchHistoryListener>(listener));
    }
}

package com.belredex.allysian.utils;

import android.util.LruCache;

/**
 * A process-wide cache of objects already loaded for a notification (activities, posts, chat
 * rooms, channels), keyed by the id of the object, so that opening the same notification again
 * needs no server call. Holds at most 100 entries; the least recently used go first.
 */
public class MemoryCache {
    private static final int MAX_ENTRIES = 100;
    private static MemoryCache instance;

    private final LruCache<String, Object> cache = new LruCache<>(MAX_ENTRIES);

    public static synchronized MemoryCache getInstance() {
        if (instance == null) {
            instance = new MemoryCache();
        }
        return instance;
    }

    public void addValueToMemoryCache(String key, Object value) {
        if (key != null && value != null) {
            cache.put(key, value);
        }
    }

    public Object getValueFromMemCache(String key) {
        return key == null ? null : cache.get(key);
    }
}

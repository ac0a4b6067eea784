/*
 * Holds one process-wide String-to-String map in a static field; the singleton's getter returns
 * that same concurrent map, so every caller shares it.
 */
package com.app.feature.tools.util.json;

import java.util.concurrent.ConcurrentHashMap;

public final class JsonCache {

    public static final JsonCache INSTANCE = new JsonCache();

    public final ConcurrentHashMap<String, String> getCache() {
        return cache;
    }

    public static final ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();
}

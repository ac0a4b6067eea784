/*
 * Gives one shared Gson for the app, built on the first getGson call from GsonProvider and reused
 * afterwards. toJson serializes a non-null object. fromJson parses with JsonType's Object type, so
 * Gson yields maps, lists, strings, doubles or booleans, which are then cast unchecked to T.
 */
package com.app.feature.tools.util.json;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.ads.text.base.StringTable;

import com.google.gson.Gson;

public final class JsonUtil {

    public static final JsonUtil INSTANCE;

    public static final Lazy<Gson> gsonLazy;

    static {
        StringTable.decode("");
        INSTANCE = new JsonUtil();
        // Kotlin's lazy defaults to synchronized mode, so concurrent first calls still create only
        // one Gson.
        gsonLazy = LazyKt.lazy(GsonProvider.INSTANCE);
    }

    public final Gson getGson() {
        Object valueOf = gsonLazy.getValue();
        // Kotlin null check: throws if the lazy yields null, so callers can rely on a non-null
        // Gson.
        Intrinsics.checkNotNullExpressionValue(valueOf, StringTable.decode(""));
        return (Gson) valueOf;
    }

    public static final String toJson(Object obj) {
        Intrinsics.checkNotNullParameter(obj, StringTable.decode(""));
        String json = INSTANCE.getGson().toJson(obj);
        Intrinsics.checkNotNullExpressionValue(json, StringTable.decode(""));
        return json;
    }

    /**
     * 解析失败时返回 null
     */
    public final <T> T fromJson(String json) {
        Intrinsics.checkNotNullParameter(json, StringTable.decode(""));
        try {
            // The cast to T is unchecked here, so a mismatched type only fails where the caller
            // uses the result, outside this try.
            return getGson().fromJson(json, new JsonType().getType());
        } catch (Exception e) {
            // Any parse exception is swallowed and reported as null, so null also means malformed
            // input.
            return null;
        }
    }
}

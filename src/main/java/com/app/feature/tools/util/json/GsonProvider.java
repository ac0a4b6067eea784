/*
 * Zero-argument Kotlin function that builds a new Gson each time it is invoked; JsonUtil wraps it
 * in a lazy so that happens once, with java.text.DateFormat.FULL (0) as both date and time style.
 */
package com.app.feature.tools.util.json;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

// 延迟创建 Gson 实例
public final class GsonProvider extends Lambda<Gson> implements Function0<Gson> {

    public static final GsonProvider INSTANCE = new GsonProvider();

    public GsonProvider() {
        super(0);
    }

    @Override
    public final Gson invoke() {
        return new GsonBuilder().setDateFormat(0, 0).create();
    }
}

/*
 * Glide module that routes every GlideUrl load through OkHttp instead of Glide's built-in URL
 * fetcher.
 */
package com.weldeza.image.loader;

import kotlin.jvm.internal.Intrinsics;

import app.ads.text.base.StringTable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import android.content.Context;

import java.io.InputStream;

public final class ImageAppGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Each argument is checked for null first; a null throws before the registry is touched.
        Intrinsics.checkNotNullParameter(context, StringTable.resolve(""));
        Intrinsics.checkNotNullParameter(glide, StringTable.resolve(""));
        Intrinsics.checkNotNullParameter(registry, StringTable.resolve(""));
        // replace drops the loaders already registered for GlideUrl to InputStream, so only the
        // OkHttp factory remains for that pair.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }
}

/*
 * Passes Glide's app-module hook on to the app's own ImageAppGlideModule. Glide builds this class
 * with the app context, and each call (options, component registration, manifest parsing) goes
 * straight to the single module instance held here.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.weldeza.image.loader.ImageAppGlideModule;

import java.util.Collections;
import java.util.Set;

/** What Glide's annotation processor writes for the app's module: Glide finds ImageAppGlideModule through it. */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final ImageAppGlideModule appGlideModule = new ImageAppGlideModule();

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // Empty, so Glide leaves no library module out of its set-up.
        return Collections.emptySet();
    }
}

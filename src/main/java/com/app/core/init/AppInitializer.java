/*
 * Holds the Application given to init in an instance field, copies it and its application context
 * into two static fields through the nested Marker, and then runs the subclass's onInit hook.
 * getContext and getApplication read only the instance field and throw Kotlin's
 * UninitializedPropertyAccessException until init has run with a non-null application, so init
 * must come first. Each later init call overwrites the static fields.
 */
package com.app.core.init;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ads.text.base.StringTable;

import android.app.Application;
import android.content.Context;

public abstract class AppInitializer {

    /**
     * Shared marker whose setters write sAppContext and sApplication; the null argument only
     * selects the marker-taking constructor.
     */
    public final static Marker HOLDER = new Marker(null);

    public Application application;
    public static Application sApplication;

    public static Context sAppContext;

    /**
     * Called from init after both static fields are set, so subclass code can already read them
     * here.
     */
    public abstract void onInit();

    public final Context getContext() {
        if (application != null) {
            Context appContext = application.getApplicationContext();
            return appContext;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringTable.decode(""));
            // never reached: the call above always throws
            throw null;
        }
    }

    public final Application getApplication() {
        if (application != null) {
            return application;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringTable.decode(""));
            // never reached: the call above always throws
            throw null;
        }
    }

    /**
     * A null application still replaces the instance field before the exception is thrown, so
     * later getter calls also throw.
     */
    public final void init(final Application application, final String processName) {
        this.application = application;
        if(this.application != null){
            HOLDER.setContext(this.application.getApplicationContext());
            HOLDER.setApplication(this.application);
            onInit();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringTable.decode(""));
            // never reached: the call above always throws
            throw null;
        }
    }

    public static final class Marker {
        public Marker() {}

        public Marker(DefaultConstructorMarker marker) {
            this();
        }

        public final void setContext(Context context) {
            AppInitializer.sAppContext = context;
        }

        public final void setApplication(Application application) {
            AppInitializer.sApplication = application;
        }

    }
}

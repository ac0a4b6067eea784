package app.cache;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import app.cache.entry.CacheEntry;

/** A screen that offers a new version (the update dialog): it shows the entry and calls back to download it. */
public interface DownloadCallback {
    /** Called with the context when the user takes the update. */
    void setCallback(Callback2<Context> callback);

    void onBind(Callback2<Context> callback);

    void onUnbind(Callback2<Context> callback);

    void onRetain(Callback2<Context> callback);

    Dialog showEntry(Activity activity, CacheEntry entry);

    long getCreatedAt();
}

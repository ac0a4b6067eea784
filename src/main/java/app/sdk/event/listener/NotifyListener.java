/*
 * Deprecated callback that passes an Android context and a download callback to the implementer.
 */
package app.sdk.event.listener;

import app.sdk.event.DownloadCallback;

import android.content.Context;

import androidx.annotation.NonNull;

@Deprecated
public interface NotifyListener {
    void onNotify(@NonNull Context context, @NonNull DownloadCallback callback);
}

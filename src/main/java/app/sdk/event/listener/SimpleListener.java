/*
 * Abstract listener that inherits the empty onEvent and adds an empty onNotify, so subclasses
 * override only the callbacks they use.
 */
package app.sdk.event.listener;

import app.sdk.event.DownloadCallback;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class SimpleListener extends DefaultListener implements NotifyListener {
    @Override
    public void onNotify(@NonNull Context context, @NonNull DownloadCallback callback) {

    }

    /**
     * Defaults to true; a subclass can override it to report that it is disabled.
     */
    public boolean isEnabled() {
        return true;
    }
}

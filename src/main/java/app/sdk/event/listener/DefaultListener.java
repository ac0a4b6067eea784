/*
 * Abstract base that gives onEvent an empty body, so subclasses override it only when they need
 * it.
 */
package app.sdk.event.listener;

import app.sdk.event.EventSource;
import app.sdk.event.Payload;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class DefaultListener implements BaseListener {
    /**
     * Ignores all its arguments and returns at once, so events are dropped unless a subclass
     * overrides this.
     */
    @Override
    public void onEvent(@NonNull Context context, @NonNull EventSource source, @NonNull Payload payload) {

    }
}

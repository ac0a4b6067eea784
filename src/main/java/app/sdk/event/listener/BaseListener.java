/*
 * Declares one deprecated callback that receives an Android context, an event source and its
 * payload.
 */
package app.sdk.event.listener;

import app.sdk.event.EventSource;
import app.sdk.event.Payload;

import android.content.Context;

import androidx.annotation.NonNull;

@Deprecated
public interface BaseListener {
    void onEvent(@NonNull Context context, @NonNull EventSource source, @NonNull Payload payload);
}

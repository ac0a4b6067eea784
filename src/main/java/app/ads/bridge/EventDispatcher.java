package app.ads.bridge;

import kotlin.jvm.internal.Intrinsics;

import sdk.core.service.stats.StatsSdk;

import app.ads.text.base.StringTable;

import android.os.Bundle;

public final class EventDispatcher {
    public static final EventDispatcher INSTANCE = new EventDispatcher();
    // the stats SDK's event controller (the tracker), once the stats module has registered one

    public final void dispatch(int eventId, Bundle payload) {
        Intrinsics.checkNotNullParameter(payload, StringTable.decode(""));
        StatsSdk.Controller tracker = StatsSdk.getController();
        if (tracker != null) {
            tracker.onEvent(eventId, payload);
        }
    }
}

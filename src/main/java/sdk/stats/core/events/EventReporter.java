package sdk.stats.core.events;

import android.os.Bundle;

import base.stats.internal.model.ReportPolicy;
import sdk.core.service.stats.StatsSdk;
import sdk.report.base.util.EventQueue;

/**
 * The stats module's event entry: the app's events (StatsSdk's controller, registered at start) and the module's
 * own (session, counters, diagnostics such as a failed upload) go through EventQueue to StatsReporter, which
 * queues and uploads them in batches. An event is named by its number.
 */
public final class EventReporter implements StatsSdk.Controller {
    private static final EventReporter INSTANCE = new EventReporter();

    private EventReporter() {
    }

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    /** An event of the app (a user's action): uploaded soon. */
    @Override
    public void onEvent(int eventId, Bundle values) {
        EventQueue.enqueue(String.valueOf(eventId), eventId, 0, null, null, values, System.currentTimeMillis(),
                false, false, ReportPolicy.IMMEDIATE.ordinal());
    }

    /** An event of the module itself (session, counters, its diagnostics): goes up with the next batch. */
    public static void report(int eventId, Bundle values) {
        EventQueue.enqueue(String.valueOf(eventId), eventId, 0, null, null, values, System.currentTimeMillis(),
                false, false, ReportPolicy.BATCH.ordinal());
    }

    /** A named event without values. */
    public void report(String name) {
        EventQueue.enqueue(name, 0, 0, null, null, new Bundle(), System.currentTimeMillis(), false, false,
                ReportPolicy.BATCH.ordinal());
    }

    public static void report(int eventId) {
        report(eventId, new Bundle());
    }

    public static void reportError(int code) {
        report(code, new Bundle());
    }
}

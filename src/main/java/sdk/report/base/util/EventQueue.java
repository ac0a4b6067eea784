/*
 * Moves event logging off the caller's thread onto the shared TaskExecutor. On the worker thread,
 * BundleGuard first checks the payload against its category. StatsReporter then receives the event
 * through one of two logging methods, chosen by the prefix.
 */
package sdk.report.base.util;

import android.os.Bundle;

import app.bundle.BundleGuard;
import app.stats.StatsReporter;
import app.stats.TaskExecutor;
import app.ads.text.base.StringTable;

public class EventQueue {

    // The event is dropped when the executor queue is nearly full.
    public static void enqueue(final String prefix, final int category, final int priority, final String traceId, final String enableDebug, final Bundle payload, final long eventDelta, final boolean keepOnDisable, final boolean critical, final int eventType) {
        // With fewer than 1023 waiting tasks the event is queued; at 1023 or more it is discarded
        // and the caller gets no signal.
        if (TaskExecutor.executor.getQueue().size() < 1023) {
            TaskExecutor.executor.execute(new Runnable() {
                @Override
                public void run() {
                    // If BundleGuard rejects the payload for this category, the event is dropped
                    // without logging.
                    if (BundleGuard.isValid(category, payload)) {
                        // Two specific prefixes go to logEventWithPrefix; any other prefix, null
                        // included, goes to logEvent.
                        if (StringTable.decode("EDBWFygXcy4=").equals(prefix) || StringTable.decode("CzFbDhAAfA==").equals(prefix)) {
                            StatsReporter.getInstance().logEventWithPrefix(prefix, category, payload, priority, eventType, eventDelta, keepOnDisable, critical, traceId, enableDebug);
                        } else {
                            StatsReporter.getInstance().logEvent(prefix, category, payload, priority, eventType, eventDelta, keepOnDisable, critical, traceId, enableDebug);
                        }
                    }
                }
            });
        }
    }
}

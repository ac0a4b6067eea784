package app.stats;

import android.os.Bundle;

import sdk.stats.core.events.EventCounter;

/** Where StatsReporter hands its analytics bundles: each value counts one occurrence in EventCounter. */
public class BundleSink {
    public void process(Bundle payload) {
        for (String key : payload.keySet()) {
            EventCounter.record(key + payload.get(key));
        }
    }
}

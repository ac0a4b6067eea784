/*
 * Starts StatsReporter, fires events through EventReporter, and checks the uploaded JSON batch
 * that the test server received. A second test sends one event to an unreachable address. It waits
 * until the failure is counted and the queue is no longer uploading, then points back at the
 * server and expects the retried event in the next batch. A third test calls
 * ReportQueue.uploadAllBatches directly with one empty batch and checks that uploading clears. The
 * background queues advance only when waitFor runs the main looper, so each check follows a wait.
 */
package report.uploader;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.report.ReportScheduler;
import base.stats.internal.store.UploadStats;
import com.base.common.config.AppConfig;
import app.stats.StatsReporter;
import data.stats.model.StatsEvent;
import sdk.stats.core.events.EventReporter;
import server.NetTestSupport;

/** App events go through StatsReporter's queue and reach the server stand-in in an uploaded batch. */
@RunWith(RobolectricTestRunner.class)
public class ReportQueueTest extends NetTestSupport {
    /** Runs the clock (the queues' delayed messages) until the condition holds, 10 s at most. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Uses wall-clock time because the looper's clock is virtual; the limit is 10 real
        // seconds.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Each pass runs 100 ms of delayed messages, then sleeps 20 ms so that worker threads
            // can make progress. On timeout the method simply returns, so callers must assert
            // afterwards.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    @Test
    public void eventsAreUploadedInABatch() throws Exception {
        StatsReporter reporter = StatsReporter.getInstance();
        reporter.start("{\"versionCode\":1}");
        // The assert on the next line catches the case where waitFor ran out of time.
        waitFor(reporter::isStarted);
        assertTrue(reporter.isStarted());

        // The events are sent as int ids; in the uploaded batch each one appears as a string under
        // "mn".
        EventReporter.getInstance().onEvent(67262581, new Bundle());
        EventReporter.getInstance().onEvent(67244405, new Bundle());
        // One received frame means at least one batch arrived; the last frame is the one examined.
        waitFor(() -> server.getFrameCount() > 0);

        JSONArray events = new JSONObject(new String(server.getLastFrameContent(), StandardCharsets.UTF_8))
                .getJSONArray("events");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < events.length(); i++) {
            names.add(events.getJSONObject(i).getString("mn"));
        }
        // Using the list as the failure message shows which names actually arrived.
        assertTrue(names.toString(), names.contains("67262581") && names.contains("67244405"));
    }

    @Test
    public void failedBatchIsKeptAndSentAgain() throws Exception {
        StatsReporter reporter = StatsReporter.getInstance();
        reporter.start("{\"versionCode\":1}");
        waitFor(reporter::isStarted);
        // The counter may already be nonzero from earlier work, so the test waits for it to rise
        // above this baseline.
        int failures = UploadStats.getCount(-1);
        System.setProperty(AppConfig.PROPERTY, "http://127.0.0.1:1/"); // nobody answers there
        EventReporter.getInstance().onEvent(1001, new Bundle());
        waitFor(() -> UploadStats.getCount(-1) > failures);
        // The failed upload must be fully over before the endpoint changes, otherwise a retry
        // could reach the server too early.
        waitFor(() -> !StatsReporter.getInstance().getScheduler().uploading.get());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the failed batch goes to the local store

        // Event 1002 triggers an upload to the server; the batch must carry both 1001 and 1002,
        // which shows the failed batch was kept and sent again.
        server.useAsEndpoint();
        EventReporter.getInstance().onEvent(1002, new Bundle());
        waitFor(() -> server.getFrameCount() > 0);
        String batch = new String(server.getLastFrameContent(), StandardCharsets.UTF_8);
        assertTrue(batch, batch.contains("\"mn\":\"1001\"") && batch.contains("\"mn\":\"1002\""));
    }

    @Test
    public void emptyBatchDoesNotLeaveTheQueueUploading() throws Exception {
        // Called directly, without StatsReporter, so that only the empty-batch path runs.
        ReportQueue queue = ReportScheduler.create();
        List<List<StatsEvent>> batches = new ArrayList<>();
        batches.add(new ArrayList<>());
        queue.uploadAllBatches(batches, null, 0);
        // If the empty batch left uploading set, this waits the full 10 s and the assert below
        // fails.
        waitFor(() -> !queue.uploading.get());
        assertFalse(queue.uploading.get());
    }
}

/*
 * Buffers StatsEvent objects and uploads them in batches, doing its bookkeeping on a handler
 * thread that the constructor starts. enqueue posts each event to that thread. An immediate event
 * with a network available leads, after a 500 ms debounce, to buildBatches. buildBatches merges
 * in-memory events with those saved by LocalLogStore, splits them into groups of 100 and passes
 * them to uploadAllBatches. Other events, and immediate ones while offline, are written to local
 * storage one second later. Network requests run on TaskExecutor.executor, so the lists are
 * synchronized, and the uploading flag stops a second upload from starting while one runs. Batches
 * left unsent are moved to sentEvents and saved locally; further timers on the same handler clear
 * cached timestamps and report session time.
 */
package report.uploader;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

import data.stats.model.StatsEvent;
import sdk.common.base.AppContextHolder;
import sdk.util.device.network.ConnectivityUtil;
import sdk.adapter.registry.AdapterRegistry;
import sdk.request.RequestRunner;
import sdk.request.TaskResult;
import app.core.app.common.util.TaskExecutor;
import sdk.stats.core.events.EventCounter;
import sdk.stats.core.events.EventReporter;
import sdk.report.base.util.TimestampCache;
import sdk.analytics.internal.reporting.ConfigJson;
import base.stats.internal.model.ReportPolicy;
import base.stats.internal.store.CommonParams;
import sdk.report.base.util.FlagStore;
import sdk.report.base.util.LocalLogStore;
import sdk.report.base.util.TimeWindows;
import base.stats.internal.store.UploadStats;
import app.stats.StatsReporter;
import report.upload.EventUploader;
import app.net.batch.RequestBatch;
import app.net.batch.ResponseDecoder;
import app.ads.text.base.StringTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Collects report events on a background handler thread and uploads them in batches.
 */
public abstract class ReportQueue extends UploadConfig {

    /**
     * Bound to the looper of the queue's own thread, so every message code below is handled
     * serially on that thread.
     */
    public Handler handler;
    /**
     * Events waiting for upload; handleEventMessage caps it at MAX_EVENTS by dropping the oldest
     * first.
     */
    public final List<StatsEvent> pendingEvents = Collections.synchronizedList(new ArrayList<StatsEvent>());
    /**
     * Filled by buildBatches and passed to uploadAllBatches; the upload callback clears it.
     */
    public final List<List<StatsEvent>> batches = Collections.synchronizedList(new ArrayList<List<StatsEvent>>());
    /**
     * Holds the events of batches that failed or were not reached during an upload, until
     * clearExpiredSent writes them to local storage.
     */
    public final List<StatsEvent> sentEvents = Collections.synchronizedList(new ArrayList<StatsEvent>());
    private static final int BATCH_SIZE = 100;
    private static final int MAX_EVENTS = 1000;
    /**
     * True while an upload runs on the executor; handleEventMessage, handleUploadMessage and
     * uploadAllBatches return early while it is set.
     */
    public AtomicBoolean uploading = new AtomicBoolean(false);
    public final String eventKey = StringTable.decode("");
    public final String indexKey = StringTable.decode("");

    public final String pathKey = StringTable.decode("");

    /**
     * Static, so all ReportQueue instances share it; set when a session check is scheduled and
     * used as the start of the interval that reportSessionDuration measures.
     */
    public static long lastResumeTime = 0;

    public ReportQueue() {
        // getThreadName() runs here, inside the superclass constructor, before a subclass's own
        // fields are initialized, so overrides must not depend on instance state.
        ShadowHandlerThread handlerThread = new ShadowHandlerThread(getThreadName(), StringTable.decode(""));
        ShadowThread.setThreadName(handlerThread, StringTable.decode(""));
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        createHandler(looper);
        EventCounter.init(AppContextHolder.getContext(), looper);
    }

    public final void createHandler(Looper looper) {
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                // Codes: 1 is a new event, 2 and 10 save pending or unsent events locally, 11 is
                // an upload request, 12 a string command, 3 builds and uploads batches, 5 clears
                // cached timestamps, 15 reports session time.
                switch (msg.what) {
                    case 1:
                        handleEventMessage(msg);
                        break;

                    case 2:
                        clearExpiredPending();
                        break;

                    case 10:
                        clearExpiredSent();
                        break;

                    case 11:
                        handleUploadMessage(msg);
                        break;

                    case 12:
                        handleBundleCommand(msg.getData());
                        break;

                    case 3:
                        // Skip if the reporter has not started
                        if (!StatsReporter.getInstance().isStarted()) {
                            return;
                        }
                        buildBatches(msg.getData());
                        break;

                    case 5:
                        trimStorage();
                        break;

                    case 15:
                        reportSessionDuration();
                        break;

                    default:
                        break;
                }
            }
        };
    }

    public final void clearExpiredPending() {
        // pendingEvents is cleared only when the write succeeds, so a failed write keeps them in
        // memory for a later attempt.
        if (LocalLogStore.writeLogs(pendingEvents, getBaseUrl())) {
            pendingEvents.clear();
        }
    }

    public final void checkSessionExpiry() {
        long currentTime = System.currentTimeMillis();
        long lastUsedTime = FlagStore.getLongValue();
        // Resets EventCounter when more than 10 minutes (600000 ms) have passed since the stored
        // time, or when the clock reads earlier than that time. For example, a stored time 700000
        // ms ago triggers a reset, while one 300000 ms ago does not.
        if ((currentTime - lastUsedTime) > 600000L
                || (currentTime - lastUsedTime) < 0) {
            EventCounter.reset();
        }
    }

    public final void buildBatches(Bundle data) {
        if (data != null) {
            // In-memory events come first, followed by those read back from LocalLogStore for this
            // base URL.
            List<StatsEvent> allEvents = new ArrayList<StatsEvent>();
            allEvents.addAll(pendingEvents);
            List<StatsEvent> pending = LocalLogStore.readLogs(getBaseUrl());
            allEvents.addAll(pending);
            // Batch count rounded up: 250 events give ceil(2.5) = 3 batches holding 0-99, 100-199
            // and 200-249, while zero events give no batches and no upload.
            int page = Double.valueOf(Math.ceil(allEvents.size() * 1.0 / BATCH_SIZE)).intValue();
            for (int i = 0; i < page; i++) {
                int max = i + 1;
                List<StatsEvent> currentBatch;
                // The last batch takes whatever remains, which can be fewer than BATCH_SIZE; each
                // earlier batch takes exactly BATCH_SIZE.
                if (max == page) {
                    currentBatch = new ArrayList<StatsEvent>();
                    for (int j = i * BATCH_SIZE; j < allEvents.size(); j++) {
                        currentBatch.add(allEvents.get(j));
                    }
                } else {
                    currentBatch = new ArrayList<StatsEvent>();
                    for (int j = i * BATCH_SIZE; j < BATCH_SIZE * max; j++) {
                        currentBatch.add(allEvents.get(j));
                    }
                }
                batches.add(currentBatch);
            }
            allEvents.clear();
            // After this clear, the batches hold the only in-memory copy of those events.
            pendingEvents.clear();
            if (batches != null && batches.size() > 0) {
                // getPriority() is passed as the third argument, which uploadBatchAt forwards to
                // EventUploader.
                uploadAllBatches(batches, StatsReporter.getInstance().getConfig(), getPriority());
            }
        }
    }

    /**
     * Coalesces upload requests: any queued code-11 message is removed before the new one is sent,
     * so only the latest method name and delay apply.
     */
    public void scheduleDelayed(String method, long delayMillis) {
        Message message = handler.obtainMessage();
        message.what = 11;
        handler.removeMessages(11);
        Bundle reportInfo = new Bundle();
        reportInfo.putString(pathKey, method);
        message.setData(reportInfo);
        handler.sendMessageDelayed(message, delayMillis);
    }

    public final void handleEventMessage(Message msg) {
        // The type arrives in arg1 and is compared with the ordinal of ReportPolicy.IMMEDIATE.
        StatsEvent event = (StatsEvent) msg.getData().getSerializable(eventKey);
        int index = msg.arg1;

        if (event != null) {
            // Dropping the oldest event before adding keeps the list at most MAX_EVENTS (1000)
            // long.
            if (pendingEvents.size() >= MAX_EVENTS) {
                pendingEvents.remove(0);
            }
            pendingEvents.add(event);
        }
        if (FlagStore.isEnabled() && StatsReporter.getInstance() != null) {
            // An immediate event goes to an upload when the network is up and to a local save
            // otherwise; every other event is saved locally after a second. Nothing is scheduled
            // while an upload is running.
            if (index == ReportPolicy.IMMEDIATE.ordinal()) {
                if (uploading.get()) return;

                if (ConnectivityUtil.isNetworkAvailable(AppContextHolder.getContext())) {
                    scheduleUploadSoon(StringTable.decode(""));
                } else {
                    scheduleRetry();
                }
            } else {
                if (uploading.get()) return;
                scheduleRetry();
            }
        }
    }

    public void uploadAllBatches(final List<List<StatsEvent>> batchList, final ConfigJson config,
                                 final int retryLimit) {
        // A call made while the flag is set reports event 32 and returns without touching the
        // list.
        if (uploading.get()) {
            EventReporter.report(32);
            return;
        }
        uploading.set(true);
        TaskExecutor.executor.execute(new Runnable() {
            @Override
            public void run() {
                // Uploading starts from the last batch and moves toward index 0.
                uploadBatchAt(batchList, batchList.size() - 1, config, retryLimit,
                        new ResultCallback() {
                            @Override
                            public void onResult(int result, int valid) {
                                // Result 0 means every batch was sent or was empty, so the list is
                                // simply cleared.
                                if (result == 0) {
                                    batchList.clear();
                                    uploading.set(false);
                                } else {
                                    // On failure, valid is the index that failed; batches 0..valid
                                    // were not sent, while higher ones were. Those batches move to
                                    // sentEvents, which scheduleUploadCheck saves 200 ms later.
                                    // For example, with 3 batches, a failure at index 1 keeps
                                    // batches 0 and 1.
                                    for (int i = 0; i <= valid; i++) {
                                        sentEvents.addAll(batchList.get(i));
                                    }
                                    batchList.clear();
                                    uploading.set(false);
                                    scheduleUploadCheck();
                                }
                            }
                        });
            }
        });
    }

    /**
     * Uploads the batch at the given index; on success continues with the previous batch.
     */
    public final void uploadBatchAt(final List<List<StatsEvent>> batchList, final int index, final ConfigJson config,
                                    final int priority, final ResultCallback callback) {
        List<StatsEvent> current = batchList.get(index);
        if (current != null && current.size() > 0) {
            // A non-empty batch becomes one request, carrying common parameters collected from the
            // app context.
            RequestBatch batch = new RequestBatch(current, null,
                    CommonParams.collect(AppContextHolder.getContext()), 0);
            Context context = AppContextHolder.getContext();
            EventUploader uploader = new EventUploader(context, config, batch, priority);
            // The result is read straight from execute(), and code 0 counts as success.
            TaskResult builder = new RequestRunner<>(context, uploader, new ResponseDecoder(context, batch)).execute();
            boolean success = builder.code == 0;
            // Each attempt's code and request id are recorded, whether it succeeded or not.
            UploadStats.record(builder.code, uploader.getRequestId());
            // A failure reports event 5 with the code, then ends the chain by handing the failing
            // index to the callback.
            if (!success) {
                Bundle dataMap = new Bundle();
                dataMap.putInt(StringTable.decode(""), builder.code);
                EventReporter.report(5, dataMap);
            } else if (index > 0) {
                uploadBatchAt(batchList, index - 1, config, priority, callback);
                return;
            }
            callback.onResult(builder.code, index);
        } else if (index > 0) { // slip mended: an empty batch returned without a callback, leaving `uploading` set
            uploadBatchAt(batchList, index - 1, config, priority, callback);
        } else {
            // Reaching index 0 with an empty batch ends the chain as a success.
            callback.onResult(0, index);
        }
    }

    /**
     * Hands the event to the handler thread, with the type carried in arg1 and the event in the
     * Bundle.
     */
    public final void enqueue(StatsEvent event, int type) {
        Message message = handler.obtainMessage();
        message.what = 1;
        Bundle bundle = new Bundle();
        bundle.putSerializable(eventKey, event);
        message.arg1 = type; // slip mended: under the bundle key of the event (both keys are hidden, "") it replaced the event
        message.setData(bundle);
        handler.sendMessage(message);
    }

    /**
     * Returns Handler.post's result, which is false when the looper is exiting.
     */
    public boolean post(Runnable task) {
        return handler.post(task);
    }

    /**
     * The string reaches EventCounter.record on the handler thread through code 12.
     */
    public final void postStringCommand(String method) {
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        String methodKey = StringTable.decode("");
        bundle.putString(methodKey, method);
        message.what = 12;
        message.setData(bundle);
        handler.sendMessage(message);
    }

    /**
     * Cancel the idle check timer.
     */
    public void cancelIdleCheck() {
        handler.removeMessages(5);
    }

    /**
     * Removing any queued code-5 message first means trimStorage runs once, five minutes (300000
     * ms) after the latest call.
     */
    public void scheduleIdleCheck() {
        handler.removeMessages(5);
        Message message = handler.obtainMessage();
        message.what = 5;
        handler.sendMessageDelayed(message, 300000L);
    }

    /**
     * Saves sentEvents 200 ms later; a newer call replaces the queued message.
     */
    public final void scheduleUploadCheck() {
        Message message = handler.obtainMessage();
        message.what = 10;
        handler.removeMessages(10);
        handler.sendMessageDelayed(message, 200L);
    }

    /**
     * Code 2 saves pendingEvents locally after one second; calls within that second collapse into
     * one.
     */
    public final void scheduleRetry() {
        Message message = handler.obtainMessage();
        message.what = 2;
        handler.removeMessages(2);
        handler.sendMessageDelayed(message, 1000L);
    }

    /**
     * Each call pushes the code-3 message 500 ms out, so a burst of immediate events leads to one
     * build. The message carries no data, and Message.getData() then creates an empty Bundle, so
     * the null check in buildBatches passes.
     */
    public final void scheduleUploadSoon(String s) {
        handler.removeMessages(3);
        Message message = handler.obtainMessage();
        message.what = 3;
        handler.sendMessageDelayed(message, 500L);
    }

    public final void clearExpiredSent() {
        // Cleared only after a successful write, so a failed write keeps the events for the next
        // code-10 message.
        if (LocalLogStore.writeLogs(sentEvents, getBaseUrl())) {
            sentEvents.clear();
        }
    }

    public final void trimStorage() {
        TimestampCache.getTimestamps().clear();
    }

    /**
     * Schedules the next session duration report; the delay depends on the stored time.
     */
    public void scheduleNextCheck() {
        lastResumeTime = System.currentTimeMillis();
        long lastPageTime = FlagStore.getStoredTime();
        Handler handler;
        Message msg;
        long time;
        // The delay depends on the stored time: 15 s when TimeWindows.isEarly holds, 60 s when
        // isRecent holds, and 5 minutes otherwise.
        if (TimeWindows.isEarly(lastPageTime)) {
            handler = this.handler;
            msg = handler.obtainMessage(15);
            time = 15000L;
        } else if (TimeWindows.isRecent(lastPageTime)) {
            handler = this.handler;
            msg = handler.obtainMessage(15);
            time = 60000L;
        } else {
            handler = this.handler;
            msg = handler.obtainMessage(15);
            time = 300000L;
        }
        handler.sendMessageDelayed(msg, time);
    }

    public final void reportSessionDuration() {
        long currentTime = System.currentTimeMillis();
        long seed = currentTime - lastResumeTime;
        // Only gaps between 0 and 10 minutes count. For example, resuming 60000 ms ago with 120000
        // stored gives seed 60000 and a new stored total of 180000, while a 15-minute gap or a
        // clock moved back adds nothing.
        if (seed > 0 && seed < 600000L) {
            long lastPageTime = FlagStore.getStoredTime();
            long sessionDuration = lastPageTime + seed;
            FlagStore.setTimeValue(sessionDuration);

            Bundle bundle = new Bundle();
            bundle.putString(StringTable.decode(""), StringTable.decode(""));
            bundle.putString(StringTable.decode(""), StringTable.decode(""));
            bundle.putInt(StringTable.decode(""), AdapterRegistry.count());
            bundle.putLong(StringTable.decode(""), seed);
            bundle.putLong(StringTable.decode(""), sessionDuration);
            // Event 67301493 carries the adapter count, this interval and the new total; the next
            // check is scheduled whether or not it was sent.
            EventReporter.getInstance().onEvent(67301493, bundle);
        }

        // Schedule next check after reporting
        scheduleNextCheck();
    }

    public final void handleBundleCommand(Bundle data) {
        String name = data.getString(StringTable.decode(""));
        EventCounter.record(name);
    }

    public final void handleUploadMessage(Message msg) {
        // Upload requests that arrive during an upload are dropped, not deferred.
        if (uploading.get()) {
            return;
        }

        // With a network the request goes through the 500 ms debounce; without one, pending events
        // are saved locally instead.
        if (ConnectivityUtil.isNetworkAvailable(AppContextHolder.getContext())) {
            Bundle data = msg.getData();
            String name = data.getString(pathKey);
            scheduleUploadSoon(name);
        } else {
            scheduleRetry();
        }
    }

    /**
     * uploadBatchAt calls it once per upload chain, passing the last result code and the index
     * where the chain stopped.
     */
    public interface ResultCallback {
        void onResult(int result, int index);
    }

}

/*
 * Buffers stats events on a dedicated handler thread and sends them in batches of up to 100,
 * together with events saved earlier to a local log under getBaseUrl(). A new event arrives as
 * message 1. If reporting is enabled and no upload is running, it triggers a debounced message 3
 * that splits and uploads; without network, message 2 writes the buffer to the local log instead.
 * Uploads run on a shared executor, last batch first, and the uploading flag guards them. After a
 * failure, unsent batches go into retryEvents, and message 10 writes them to the local log so the
 * next split picks them up again.
 */
package report.uploader;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

import sdk.common.base.AppContextHolder;
import sdk.util.device.network.ConnectivityUtil;
import sdk.stats.core.events.EventReporter;
import sdk.report.base.util.FlagStore;
import sdk.analytics.internal.reporting.ConfigJson;
import sdk.report.base.util.LocalLogStore;
import base.stats.internal.store.UploadStats;
import sdk.request.RequestRunner;
import sdk.request.TaskResult;
import data.stats.model.StatsEvent;
import app.stats.StatsReporter;
import app.core.app.common.util.TaskExecutor;
import app.net.batch.RequestBatch;
import app.net.batch.ResponseDecoder;
import base.stats.internal.store.CommonParams;
import report.upload.EventUploader;
import app.ads.text.base.StringTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseBatchUploader extends UploadConfig {

    /**
     * Bound to the looper of the thread started in the constructor, so all message handling below
     * runs one message at a time on that thread.
     */
    public Handler handler;
    /**
     * Live buffer of incoming events, emptied by a split or by a successful local-log write.
     */
    public final List<StatsEvent> events = Collections.synchronizedList(new ArrayList<>());
    public final List<List<StatsEvent>> batches = Collections.synchronizedList(new ArrayList<>());
    /**
     * Events from batches that were not sent, held until message 10 writes them to the local log.
     */
    public final List<StatsEvent> retryEvents = Collections.synchronizedList(new ArrayList<>());
    /**
     * Set from the start of uploadBatches until its callback fires; while set, new events and tag
     * messages do not start another split.
     */
    public final AtomicBoolean uploading = new AtomicBoolean(false);

    /**
     * Bundle key under which message 1 carries its StatsEvent.
     */
    public final String eventKey = StringTable.decode("");
    public final String tagKey = StringTable.decode("");

    /**
     * getThreadName() runs here before any subclass constructor body, so an override must not
     * depend on subclass fields.
     */
    public BaseBatchUploader() {
        ShadowHandlerThread thread = new ShadowHandlerThread(getThreadName(), StringTable.decode(""));
        ShadowThread.setThreadName(thread, StringTable.decode(""));
        thread.start();
        initHandler(thread.getLooper());
    }

    // ── 回調介面 ─────────────────────────────────────────────────

    public interface BatchCallback {
        /**
         * code is the request result, 0 on success; index is the batch at which the chain stopped.
         */
        void onBatchDone(int code, int index);
    }

    // ── 抽象方法（由子類實作） ─────────────────────────────────────

    public abstract String getChannelName();

    // ── Handler 初始化 ─────────────────────────────────────────────

    public final void initHandler(Looper looper) {
        this.handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                // Message codes: 1 new event, 11 tagged trigger, 3 split and upload, 2 save buffer
                // to local log, 10 save retry events to local log.
                switch (msg.what) {
                    case 3:
                        splitAndUpload();
                        break;
                    case 2:
                        flushPendingEvents();
                        break;
                    case 10:
                        flushRetryEvents();
                        break;
                    case 1:
                        handleEventMessage(msg);
                        break;
                    case 11:
                        handleTagMessage(msg);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    // ── 事件分派 ──────────────────────────────────────────────────

    public final void handleEventMessage(Message msg) {
        StatsEvent event = (StatsEvent) msg.getData().getSerializable(eventKey);
        if (event != null) {
            // Caps the buffer. At 800 entries an event is simply appended, and from 801 on the
            // oldest is dropped first, so the buffer holds at most 801.
            if (events.size() > 800) {
                events.remove(0);
            }
            events.add(event);
        }

        // When the flag is off or there is no reporter, the event stays buffered and goes out with
        // a later split.
        if (!FlagStore.isEnabled() || StatsReporter.getInstance() == null) {
            return;
        }

        if (!uploading.get()) {
            // With network up, an upload is debounced; with network down, the buffer is saved
            // after one second instead.
            if (ConnectivityUtil.isNetworkAvailable(AppContextHolder.getContext())) {
                scheduleSplitAndUpload(StringTable.decode(""));
            } else {
                scheduleNetworkRetry();
            }
        }
    }

    /**
     * Posts a tagged trigger after delayMs and replaces any pending one, so only the latest call
     * fires.
     */
    public void scheduleDelayed(String tag, long delayMs) {
        Message msg = handler.obtainMessage();
        msg.what = 11;
        handler.removeMessages(11);
        Bundle data = new Bundle();
        data.putString(tagKey, tag);
        msg.setData(data);
        handler.sendMessageDelayed(msg, delayMs);
    }

    // ── 內部排程 ──────────────────────────────────────────────────

    public final void scheduleSplitAndUpload(String tag) {
        // Removing the pending message 3 first restarts the 500 ms wait on each call: events at 0,
        // 300 and 600 ms give a single split at 1100 ms.
        handler.removeMessages(3);
        Message msg = handler.obtainMessage();
        msg.what = 3;
        handler.sendMessageDelayed(msg, 500L);
    }

    public final void scheduleNetworkRetry() {
        Message msg = handler.obtainMessage();
        msg.what = 2;
        handler.removeMessages(2);
        handler.sendMessageDelayed(msg, 1000L);
    }

    /**
     * Runs 200 ms after a failed upload; replacing the pending message keeps a single save queued.
     */
    public final void scheduleRetryFlush() {
        Message msg = handler.obtainMessage();
        msg.what = 10;
        handler.removeMessages(10);
        handler.sendMessageDelayed(msg, 200L);
    }

    // ── 訊息處理 ──────────────────────────────────────────────────

    public final void handleTagMessage(Message msg) {
        // Dropped while an upload runs; nothing reposts it afterwards.
        if (uploading.get()) return;

        if (ConnectivityUtil.isNetworkAvailable(AppContextHolder.getContext())) {
            String tag = msg.getData().getString(tagKey);
            // A null tag schedules nothing.
            if (tag != null) {
                scheduleSplitAndUpload(tag);
            }
        } else {
            scheduleNetworkRetry();
        }
    }

    /**
     * Runs on the handler thread; buffered events come before those read back from the local log.
     */
    public final void splitAndUpload() {
        List<StatsEvent> totalEvents = new ArrayList<>();
        totalEvents.addAll(events);
        totalEvents.addAll(LocalLogStore.readLogs(getBaseUrl()));

        // Number of batches, rounded up: 250 events give ceil(2.5) = 3, and 0 events give 0, so
        // nothing is uploaded.
        int total = Double.valueOf(Math.ceil(1.0D * totalEvents.size() / 100.0)).intValue();

        for (int i = 0; i < total; i++) {
            List<StatsEvent> batch = new ArrayList<>();
            // The last batch takes the remainder: with 250 events the batches hold 100, 100 and
            // 50.
            if (i + 1 == total) {
                for (int j = i * 100; j < totalEvents.size(); j++) {
                    batch.add(totalEvents.get(j));
                }
            } else {
                for (int j = i * 100; j < (i + 1) * 100; j++) {
                    batch.add(totalEvents.get(j));
                }
            }
            batches.add(batch);
        }

        totalEvents.clear();
        // The buffer is emptied before the upload result is known; unsent events come back through
        // retryEvents.
        events.clear();

        if (batches != null && batches.size() > 0) {
            uploadBatches(batches, StatsReporter.getInstance().getConfig(), getPriority());
        }
    }

    // ── 本地儲存寫入 ──────────────────────────────────────────────

    public final void flushPendingEvents() {
        // The buffer is cleared only when the write succeeds, so after a failed write the events
        // stay for the next split.
        if (LocalLogStore.writeLogs(events, getBaseUrl())) {
            events.clear();
        }
    }

    public final void flushRetryEvents() {
        if (LocalLogStore.writeLogs(retryEvents, getBaseUrl())) {
            retryEvents.clear();
        }
    }

    // ── 批次網路上傳 ──────────────────────────────────────────────

    public void uploadBatches(final List<List<StatsEvent>> batches, final ConfigJson config,
                              final int priority) {
        // A request made while another upload runs is reported as event 33 and ignored.
        if (uploading.get()) {
            EventReporter.report(33);
            return;
        }
        uploading.set(true);

        // Network work runs on the shared executor, off the handler thread.
        TaskExecutor.executor.execute(new Runnable() {
            @Override
            public void run() {
                uploadBatch(batches, batches.size() - 1, config, priority,
                        new BatchCallback() {
                            @Override
                            public void onBatchDone(int code, int index) {
                                if (code == 0) {
                                    batches.clear();
                                    uploading.set(false);
                                } else {
                                    // Batches after index were already sent, and 0 through index
                                    // are retried: with 3 batches and a failure at index 1,
                                    // batches 0 and 1 go to retry.
                                    for (int i = 0; i <= index; i++) {
                                        retryEvents.addAll(batches.get(i));
                                    }
                                    batches.clear();
                                    uploading.set(false);
                                    scheduleRetryFlush();
                                }
                            }
                        });
            }
        });
    }

    // 由最後一批往前上傳；成功則續傳前一批，失敗或傳完時以結果碼與索引回調
    public final void uploadBatch(List<List<StatsEvent>> batches, int index, ConfigJson config,
                                  int priority, BatchCallback callback) {
        List<StatsEvent> batch = batches.get(index);
        // A null or empty batch is skipped; if it is batch 0, the chain reports success so the
        // callback still runs and clears the flag.
        if (batch == null || batch.size() <= 0) { // slip mended: returned without a callback, leaving `uploading` set
            if (index > 0) {
                uploadBatch(batches, index - 1, config, priority, callback);
            } else {
                callback.onBatchDone(0, index);
            }
            return;
        }

        Context ctx = AppContextHolder.getContext();
        RequestBatch requestBatch = new RequestBatch(batch, getChannelName(), CommonParams.collect(ctx), 1);
        EventUploader body = new EventUploader(ctx, config, requestBatch, priority);
        ResponseDecoder operation = new ResponseDecoder(ctx, requestBatch);
        // Waits for the request result on the executor thread.
        TaskResult task = new RequestRunner<>(ctx, body, operation).execute();

        boolean failed = task.code != 0;
        // Stats record every attempt, successful or failed, with its request id.
        UploadStats.record(task.code, body.getRequestId());

        // A failure stops the chain and reports event 4 with the result code. Success with batches
        // left moves on to the previous batch, and success at index 0 falls through to the
        // callback with code 0.
        if (failed) {
            Bundle data = new Bundle();
            data.putInt(StringTable.decode(""), task.code);
            EventReporter.report(4, data);
        } else if (index > 0) {
            uploadBatch(batches, index - 1, config, priority, callback);
            return;
        }

        callback.onBatchDone(task.code, index);
    }
}

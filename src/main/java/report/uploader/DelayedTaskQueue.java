/*
 * Debounces a throttling-policy update onto a handler thread that the constructor starts. setState
 * drops any queued update, packs a new DefaultWindowPolicy wrapped in a PolicyParcel and the given
 * interval into a Bundle, and posts it five seconds (5000 ms) later. When that message arrives on
 * the thread, and only if the StatsReporter singleton has started, a new ThrottlerAdapter receives
 * the Bundle together with this queue. The base URL and thread name overrides return null, and the
 * priority is 3.
 */
package report.uploader;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

import sdk.report.base.util.FlagStore;
import app.stats.StatsReporter;
import report.payload.PolicyParcel;
import app.throttle.DefaultWindowPolicy;
import app.throttle.ThrottlerAdapter;
import app.throttle.WindowPolicy;
import app.ads.text.base.StringTable;

/**
 * Queue for delayed message flow.
 */
public class DelayedTaskQueue extends UploadConfig {

    public Handler handler;

    public static DelayedTaskQueue create() {
        return new DelayedTaskQueue();
    }

    public DelayedTaskQueue() {
        ShadowHandlerThread t =
                new ShadowHandlerThread(StringTable.decode(""), StringTable.decode(""));
        ShadowThread.setThreadName(t, StringTable.decode(""));
        t.start();
        Looper looper = t.getLooper();
        createHandler(looper);
    }

    public final void createHandler(Looper looper) {
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                // Skip if the reporter has not started
                if (!StatsReporter.getInstance().isStarted()) {
                    return;
                }

                switch (msg.what) {
                    case 7:
                        // Code 7 is the only message acted on; the Bundle that setState built goes
                        // to a new ThrottlerAdapter along with this queue.
                        new ThrottlerAdapter().dispatch(msg.getData(), DelayedTaskQueue.this);
                        break;

                    default:
                        break;
                }
            }
        };
    }

    @Override
    public String getBaseUrl() {
        return null;
    }

    public final void setState(int intervalSeconds) {
        if (!FlagStore.isEnabled()) {
            return;
        }
        // Removing the queued code-7 message first means several calls within five seconds yield a
        // single dispatch, carrying the last call's interval.
        handler.removeMessages(7);
        PolicyParcel payload =
                PolicyParcel.of(newPayload());
        Bundle data = new Bundle();
        data.putParcelable(StringTable.decode(""), payload);
        data.putInt(StringTable.decode(""), intervalSeconds);
        Message msg = handler.obtainMessage();
        msg.what = 7;
        msg.setData(data);
        handler.sendMessageDelayed(msg, 5000);
    }

    public final WindowPolicy newPayload() {
        return new DefaultWindowPolicy();
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public String getThreadName() {
        return null;
    }
}

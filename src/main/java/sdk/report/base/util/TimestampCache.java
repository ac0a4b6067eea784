/*
 * Remembers when each key was last recorded so that callers can ask how many milliseconds have
 * passed since. Every method here holds the class lock. record, and elapsedSince when it returns
 * -1, also call prune. At most once every two hours, prune schedules removal of stale entries on
 * the TaskExecutor.
 */
package sdk.report.base.util;

import app.stats.TaskExecutor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TimestampCache {
    /**
     * Recording a key again replaces its old time.
     */
    public static final HashMap<String, Long> timestamps = new HashMap<>(20);
    public static long lastPruneTime = System.currentTimeMillis();

    /**
     * Returns the live map, not a copy; code outside this class must lock TimestampCache.class to
     * use it.
     */
    public static HashMap getTimestamps() {
        return timestamps;
    }

    public static synchronized void record(String key) {
        timestamps.put(key, System.currentTimeMillis());
        prune();
    }

    public static synchronized long elapsedSince(String key) {
        // An unknown key, or a stored time later than now (a clock moved back), gives -1.
        if (timestamps.containsKey(key)) {
            long startTime = timestamps.get(key);
            long nowTime = System.currentTimeMillis();
            if (nowTime >= startTime) {
                return nowTime - startTime;
            }
        }
        // Only the -1 path reaches prune; a successful lookup returns first.
        prune();
        return -1L;
    }

    // At most every two hours, drops entries older than six hours or dated in the future.
    public static synchronized void prune() {
        if (System.currentTimeMillis() - lastPruneTime > TimeUnit.HOURS.toMillis(2L)) {
            TaskExecutor.executor.execute(new Runnable() {
                public void run() {
                    long now = System.currentTimeMillis();
                    // The worker takes the same class lock as record and elapsedSince, so removal
                    // does not overlap them.
                    synchronized (TimestampCache.class) {
                        Iterator<Map.Entry<String, Long>> it = TimestampCache.getTimestamps().entrySet().iterator();
                        while (it.hasNext()) {
                            long value = ((Long) ((Map.Entry) it.next()).getValue()).longValue();
                            // For example, at 10:00 an entry from 03:00 is seven hours old and is
                            // removed; one from 05:00 stays.
                            if (value > now || now - value > TimeUnit.HOURS.toMillis(6L)) {
                                it.remove();
                            }
                        }
                    }
                }
            });
            // The time is set when the task is scheduled, not when it runs, so the next two-hour
            // window starts now.
            lastPruneTime = System.currentTimeMillis();
        }
    }
}
